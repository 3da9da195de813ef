/*
 * Groups two request shapes that inherit the public key field from BeanBase: feedback text and a
 * general query.
 */
package com.valvito.reader.bean;

/**
 * @desc GsonBean
 */
public class GsonBean {

    /**
     * 反馈Bean
     */
    public static class Feedback extends BeanBase{
        public String appId;
        public String content;
    }


    public static class GsonBeanCommon extends BeanBase {
        public String action;
        public String appId;
        public String bookId;
        public String catId;
        //体裁
        public String sourceType;
        public String rankId;
        //连载状态
        public String doneStatus;
        public String cateName;
        public int limit;
        /**
         * limit and start are ints that default to 0 when unset.
         */
        public int start;

    }
}
