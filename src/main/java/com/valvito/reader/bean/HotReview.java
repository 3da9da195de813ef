/*
 * Holds hot reviews; each gives title, content, state, timestamps, counts, rating, helpful votes
 * and an author.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 * @desc 热评
 */
public class HotReview extends Base {
    public List<Reviews> reviews;

    public static class Reviews {


        public String _id;
        public Helpful helpful;
        public String state;
        public int commentCount;
        public int likeCount;
        public String title;
        public String content;
        public String updated;
        public String created;
        public Author author;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        public int rating;

        /**
         * Votes kept as separate ints; nothing here ties total to yes plus no.
         */
        public static class Helpful {
            public int no;
            public int total;
            public int yes;
        }

        public static class Author {
            public String avatar;
            public String nickname;
            public String _id;
            public String type;
            public String gender;
            public int lv;

        }
    }
}
