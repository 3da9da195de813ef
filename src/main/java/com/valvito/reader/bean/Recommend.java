/*
 * Carries a list of recommended books plus source-name constants; RecommendBooks instances compare
 * and hash by _id alone, so they work as keys in sets and maps.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.io.Serializable;
import java.util.List;

public class Recommend extends Base{


    public static final String BOOK_SOURCE_79XS = "79xs.com";
    public static final String BOOK_SOURCE_BIXIANGE = "bixiange.org";
    public static final String BOOK_SOURCE_ZHUISHU = "zhuishu";

    public List<RecommendBooks> books;

    public static  class RecommendBooks implements Serializable{


        public boolean isTop = false;
        public boolean isSeleted = false;
        public boolean showCheckBox = false;
        public boolean isFromSD = false;
        /**
         * These string fields start empty rather than null.
         */
        public String path = "";
        public String updated = "";
        public String recentReadingTime = "";
        public String bookSource = "";
        public String cover;
        public String title;
        public String author;
        public long readTime;
        public String _id;
        public String shortIntro;
        public int chaptersCount;
        public double retentionRatio;
        public int latelyFollower;
        public String lastChapter;
        public boolean hasCp;




        /**
         * Two books are equal when their _id strings match, whatever their other fields; this
         * side's _id must be non-null or equals throws. Any other type falls back to identity.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof  RecommendBooks){
                RecommendBooks bean = (RecommendBooks)obj;
                return  this._id.equals(bean._id);
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Hashes _id only, matching equals; a null _id throws here.
            return _id.hashCode();
        }
    }





}
