package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 * A zhuishu ranking and its books.
 */
public class Rankings extends Base {

    public Ranking ranking;

    public static class Ranking {
        /**
         * Reuses the TagBook shape from BooksByTag.
         */
        public List<BooksByTag.TagBook> books;
    }
}
