/*
 * Holds a list of discussion posts. Each PostsBean carries vote, comment and like counts, state
 * and block tags, timestamps and an AuthorBean with avatar, nickname, type, gender, level and id.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

/**
 * @desc 讨论列表
 */
public class DiscussionList extends Base {

    public List<PostsBean> posts;

    public static class PostsBean {
        /**
         * voteCount :
         * _id :
         * state : normal
         * block : ramble
         * commentCount :
         * likeCount :
         * title :
         * updated :
         * created :
         * author : {"avatar":"","nickname":"","activityAvatar":"","type":"normal","lv":0,"_id":"","gender":""}
         */

        public int voteCount;
        public String _id;
        /**
         * Free strings; the sample values are "normal" and "ramble", and no fixed set is enforced
         * here.
         */
        public String state;
        public String block;
        public int commentCount;
        public int likeCount;
        public String title;
        public String updated;
        public String created;
        public String type;
        public AuthorBean author;

        public static class AuthorBean {
            /**
             * avatar :
             * nickname :
             * activityAvatar :
             * type : normal
             * lv :
             * _id :
             * gender :
             */

            public String avatar;
            public String nickname;
            public String type;
            public String gender;
            /**
             * Primitive int, so it reads 0 when never set.
             */
            public int lv;
            public String _id;
        }
    }
}
