/*
 * Holds a status string and a list of book entries, each with id, name, cover, author, update
 * time, status, last chapter id, intro, clicks and a Category.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 *Describe: （樊文）搜索书籍列表
 */

public class FanwenBooksByCats extends Base {


        public String status;
        public List<FanwenBooksBean> info;

        /**
         * Serializable so an entry can be passed whole between components.
         */
        public static class FanwenBooksBean implements Serializable {
            /**
             * id :
             * name :
             * pic :
             * author :
             * update_time :
             * status :
             * lastcid :
             * intro :
             * click :
             * tcapt :
             */

            public String id;
            public String name;
            public String pic;
            public String author;
            public String update_time;
            public String status;
            public String lastcid;
            public String intro;
            public String click;
            public String tcapt;
            /**
             * Category must also be Serializable, or serializing a FanwenBooksBean throws
             * NotSerializableException.
             */
            public Category category;

            public static class Category implements Serializable {
                /**
                 * cateid : 100
                 * catename : 玄幻
                 */

                public String cateid;
                public String catename;

                @Override
                public String toString() {
                    return "Category{" +
                            "cateid='" + cateid + '\'' +
                            ", catename='" + catename + '\'' +
                            '}';
                }
            }


        }
}
