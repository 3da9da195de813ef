/*
 * Models home page recommendations: listData holds RecommendItem sections, each with a title,
 * category, genre, action, a recommendType and RecommendDetail entries. A detail names a book or a
 * ranking with cover, author, category, intro and rank fields.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 *Describe: 推荐 Bean
 */

public class HomePageBean extends Base {

    public List<RecommendItem> listData;

    public static class RecommendDetail implements Serializable {
        public String action;
        public String bookId;
        public String rankId;
        public String title;
        public String cover;
        public int coverResId;
        public String author;
        public String cateName;
        public String catId;
        public String rankName;
        public String shortIntro;
        public String sourceType;
        public String chapterUrl;
        public String totalRank;
        public String monthRank;
        //追书id
        public String zhuishuId;

    }

    public static class RecommendItem implements Serializable {

        public List<RecommendDetail> listRes;
        public String catId;
        public String cateName;
        public String title;
        //体裁
        public String sourceType;
        //推荐类型，取值见下方 RECOMMEND_ 常量
        public int recommendType;
        public String action;

    }

    //推荐类型
    public static final int RECOMMEND_BANNER = 6;
    /**
     * Distinct ints from 6 down to 2; compare recommendType against them with ==.
     */
    public static final int RECOMMEND_RANK = 5;
    public static final int RECOMMEND_SUMMARY = 4;
    public static final int RECOMMEND_CATEGORY = 3;
    public static final int RECOMMEND_SWITCH = 2;


}
