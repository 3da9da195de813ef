/*
 * Lists categories split by male and female; both lists use MaleBean.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

public class CategoryList extends Base {

    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean {
        /**
         * bookCount : 4330
         * name : 仙侠
         * nameResId : -1
         * catId : 仙侠
         */

        public String name;
        public String catId;
        public int bookCount;
        /**
         * A plain int; the sample value -1 marks a category without a resource.
         */
        public int nameResId;
    }
}
