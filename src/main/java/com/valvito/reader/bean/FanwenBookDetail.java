/*
 * Describes one book: ids, title, author, cover, category, status, word count, recommend texts and
 * chapter URL, plus a table of contents and chapter names.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 *Describe: （樊文）书籍详情
 */

public class FanwenBookDetail extends Base {

        public String sourceType;
        public String bookId;
        public String title;
        public String doneStatus;
        public String editorRecommend;
        public String cateName;
        public String catId;
        public String author;
        public String cover;
        public int coverResId;
        public String lastChapter;
        public String lastUpdate;
        public String homePageRecommend;
        public String hotRecommend;
        public String words;
        public String subCateName;
        public String subCateId;
        public String status;
        public String shortIntro;
        public String chapterUrl;

    public BookMixAToc.mixToc mixToc;
    public List<String> listChapters;
    /**
     * Elements are FanwenBookDetail too, so a list nests the same shape one level down.
     */
    public List<FanwenBookDetail> listData;

}
