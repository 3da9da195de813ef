/*
 * Maps each major category, per gender, to its minor category names.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

public class CategoryListLv2 extends Base {

    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean {
        /**
         * major : 大类名称
         * mins : 该大类下的小类名称
         */
        public String major;
        public List<String> mins;

    }
}
