/*
 * Models a ranking page as a list of RankItem sections, each carrying a title, action, rank type
 * id and its own list of RankDetail entries; the int constants carry no logic here.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.ArrayList;
import java.util.List;

public class RankPageBean extends Base {

    public static final int RANK_COMMON = 2;
    public static final int RANK_TITILE_LIST = 3;
    public static final int RANK_LIST = 4;
    public static final int BASE_INDEX = 1;

    public List<RankItem> listData = new ArrayList<RankItem>();


    public static class RankItem {

        public String sourceType;
        public String title;
        public String action;
        public int rankTypeId;
        public List<RankDetail> list;

    }


    /**
     * One ranking entry; every field is public and set directly, with no defaults.
     */
    public static class RankDetail {

        public String gender;
        public String sourceType;
        public String cover;
        public String action;
        public String rankId;
        public String rankName;
        public String catId;
        public int coverResId;


    }


}
