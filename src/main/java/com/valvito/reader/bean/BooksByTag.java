/*
 * Holds books matched by a tag; each TagBook gives title, author, cover, categories, intro, tags
 * and follower data.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

public class BooksByTag extends Base{

    public List<TagBook> books;

    public static class TagBook {
        /**
         * retentionRatio :
         * _id :
         * title :
         * shortIntro :
         * lastChapter :
         * site :
         * majorCate :
         * minorCate :
         * cover :
         * author :
         * cat :
         * tags :
         * latelyFollower :
         */

        public String retentionRatio;
        public String _id;
        public String title;
        public String shortIntro;
        public String lastChapter;
        public String site;
        public String majorCate;
        public String minorCate;
        public String cover;
        public String author;
        public String cat;
        /**
         * A primitive int, so it reads 0 when never set, unlike retentionRatio, which is kept as
         * text.
         */
        public int latelyFollower;
        public List<String> tags;
    }



}
