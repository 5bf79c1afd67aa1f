/*
 * A list of comments, each with an id, text, a creation time as a string, its author and a reply
 * target. The nested classes mirror that nesting, and every level is read-only, so any of them can
 * be null.
 */
package com.bravivio.tt.retrofit.model.find;

import java.util.List;

public class CommentListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        /**
         * create_time is kept as text, so sorting or formatting it needs parsing.
         */
        private String create_time;
        private int id;
        /**
         * reply_user holds only a name, while user also has an avatar and an id; either object may
         * be null.
         */
        private DataBean.Reply_userBean reply_user;
        private DataBean.UserBean user;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public DataBean.Reply_userBean getReply_user() {
            return reply_user;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public static class Reply_userBean {
            private String name;

            public String getName() {
                return name;
            }
        }


        public static class UserBean {
            private String avatar;
            private String id;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

    }

}
