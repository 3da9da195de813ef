/*
 * Bean for a single chapter; the Chapter constructor can also build one directly from a title and
 * a body.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

/**
 * One chapter's text.
 */
public class ChapterRead extends Base {

    public Chapter chapter;

    public static class Chapter {
        public String title;
        public String body;

        public Chapter(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
