/*
 * Holds one book's table of contents: source fields plus a chapters list of link, title and
 * pricing flags.
 */
package com.valvito.reader.bean;

import java.util.List;

public class BookAtoc {

    /**
     * _id :
     * name :
     * link :
     * host :
     * updated :
     */

    public String _id;
    public String name;
    public String link;
    public String host;
    public String updated;
    public List<ChaptersBean> chapters;


    public static class ChaptersBean {

        public String link;
        public String title;
        public boolean unreadble;
        /**
         * Starts false, so a chapter is non-VIP unless set.
         */
        public boolean isVip = false;
        public int currency;

    }

}
