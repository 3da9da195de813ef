/*
 * Holds a page of comments; each gives likes, floor, content, creation time, an author and an
 * optional reply target.
 */
package com.valvito.reader.bean;

import com.valvito.reader.bean.base.Base;

import java.util.List;

public class CommentList extends Base {

    public List<CommentsBean> comments;

    public static class CommentsBean {

        public String _id;
        public int likeCount;
        public int floor;
        public String content;
        public String created;
        public AuthorBean author;
        /**
         * Its AuthorBean is ReplyToBean.AuthorBean below, which shadows the outer type and carries
         * only nickname and _id.
         */
        public ReplyToBean replyTo;

        public static class AuthorBean {

            public String avatar;
            public String nickname;
            public String _id;
            public String type;
            public String gender;
            public int lv;

        }

        public static class ReplyToBean {

            public String _id;
            public int floor;
            public AuthorBean author;

            public static class AuthorBean {

                public String nickname;
                public String _id;

            }
        }
    }
}
