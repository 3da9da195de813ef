/*
 * Declares the paged request for books in one category and the callback that gets each page with a
 * refresh flag.
 */
package com.valvito.reader.ui.contract;

import com.valvito.reader.base.BaseContract;
import com.valvito.reader.bean.BooksByTag;

public interface SubCategoryFragmentContract {

    interface View extends BaseContract.BaseView {
        void showCategoryList(BooksByTag data, boolean isRefresh);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /**
         * minor may be null for the whole major. start is an offset and limit a page size.
         */
        void getCategoryList(String gender, String major, String minor, String type, int start, int limit);
    }
}
