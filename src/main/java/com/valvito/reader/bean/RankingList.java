/*
 * Holds ranking lists split into male and female entries, each with an id, cover, title and month
 * and total rank strings.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

public class RankingList extends Base {


    public List<MaleBean> male;
    public List<MaleBean> female;

    public static class MaleBean {


        public boolean collapse;
        public String _id;
        public String cover;
        public String title;
        public String monthRank;
        public String totalRank;

        public MaleBean(){

        }

        /**
         * Leaves every field but title null or false.
         */
        public MaleBean(String title){
            this.title = title;
        }

    }

}
