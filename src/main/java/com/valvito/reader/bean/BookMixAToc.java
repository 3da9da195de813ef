package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 * A book's table of contents (zhuishu mix-atoc, or parsed from a novel site).
 */
public class BookMixAToc extends Base {

    /**
     * Gson matches JSON keys by field name, so mixToc, chapters and their fields must keep these
     * names.
     */
    public mixToc mixToc;

    public static class mixToc {

        public List<Chapters> chapters;

        public static class Chapters {
            public String title;
            public String link;
            public String id;
            public String sourceType;
        }
    }
}
