/*
 * Holds category entries with title, id, cover, genre, name and cover resource.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.ArrayList;
import java.util.List;

public class FanwenCategoryList extends Base {

    /**
     * Starts as an empty ArrayList, so entries can be added without a null check.
     */
    public List<FanwenCategory> listData = new ArrayList<>();

    public static class FanwenCategory {

        public String title;
        public String catId;
        public String cover;
        //体裁
        public String sourceType;
        //分类（命名）
        public String cateName;
        public int coverResId;
    }
}
