/*
 * Wraps a list of book-list summaries, each giving author, counts, cover, description, gender and
 * title.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 书单列表
 */
public class BookLists extends Base {

    public List<BookListsBean> bookLists;

    /**
     * Non-static inner class, so each instance is bound to an enclosing BookLists and can only be
     * created through one.
     */
    public class BookListsBean implements Serializable {
        /**
         * _id :
         * author :
         * bookCount :
         * collectorCount :
         * cover :
         * desc :
         * gender :
         * title :
         */

        public String _id;
        public String author;
        public int bookCount;
        public int collectorCount;
        public String cover;
        public String desc;
        public String gender;
        public String title;
    }
}
