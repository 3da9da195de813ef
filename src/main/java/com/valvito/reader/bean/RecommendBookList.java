/*
 * Holds recommended book lists, each with its author, cover, description, id, title and counts of
 * books and collectors.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

public class RecommendBookList extends Base {


    public List<RecommendBook> booklists;

    public static class RecommendBook {


        public String author;
        public int bookCount;
        public int collectorCount;
        public String cover;
        public String desc;
        public String id;
        public String title;

    }
}
