/*
 * The read screen and its presenter talk through this contract. The presenter is asked for a table
 * of contents or a chapter's text, and the view answers through showBookToc, showChapterRead or
 * netError; the last two carry a chapter index.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.BookMixAToc;
import com.valvito.reader.bean.ChapterRead;

import java.util.List;

public interface BookReadContract {

    interface View {
        void showBookToc(List<BookMixAToc.mixToc.Chapters> list);

        /**
         * chapter is the index within the list given to showBookToc.
         */
        void showChapterRead(ChapterRead.Chapter data, int chapter);

        void netError(int chapter);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookMixAToc(String bookId, String viewChapters);

        void getChapterRead(String url, int chapter);
    }
}
