/*
 * A list of feed entries, each tying a comment text and a time to a message id, a message image
 * and a user with an avatar and name, plus an int ftype. Every level is read-only and may be null.
 */
package com.bravivio.tt.retrofit.model.find;

import java.util.List;

public class FeedListBean {
    private List<FeedsBean> feeds;

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public static class FeedsBean {
        private String comment;
        private String create_time;
        /**
         * ftype is an int here, while UserProjectBean keeps a field of the same name as a string.
         */
        private int ftype;
        private String message_id;
        private String message_img;
        private FeedsBean.UserBean user;

        public String getComment() {
            return comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getFtype() {
            return ftype;
        }

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_img() {
            return message_img;
        }

        public FeedsBean.UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }

    }

}
