/*
 * Lists notifications, each carrying content text, an mtype, creation and read times, a data block
 * of ids, a name, an ftype and t, and the avatars of the users involved. Everything is read-only
 * here.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class NotifyProjectBean {
    private List<NotifyBean> notify;

    public List<NotifyBean> getNotify() {
        return notify;
    }

    public static class NotifyBean {
        private String content;
        /**
         * create_at and read_at are ints, so their range stops at 2147483647, and an unset value
         * reads 0.
         */
        private int create_at;
        private NotifyBean.DataBean data;
        private int id;
        private String mtype;
        /**
         * An absent read_at also yields 0, so it cannot be told apart from a stored zero.
         */
        private int read_at;
        private List<NotifyBean.UsersBean> users;

        public String getContent() {
            return content;
        }

        public int getCreate_at() {
            return create_at;
        }

        public NotifyBean.DataBean getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public String getMtype() {
            return mtype;
        }

        public int getRead_at() {
            return read_at;
        }

        public List<NotifyBean.UsersBean> getUsers() {
            return users;
        }

        public static class DataBean {
            private String ftype;
            /**
             * The data ids, including job_id, are Strings, while the notification's own id is an
             * int.
             */
            private String id;
            private String job_id;
            private String name;
            private String t;

            public String getFtype() {
                return ftype;
            }

            public String getId() {
                return id;
            }

            public String getJob_id() {
                return job_id;
            }

            public String getName() {
                return name;
            }

            public String getT() {
                return t;
            }
        }


        /**
         * Carries only an avatar for each user.
         */
        public static class UsersBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

    }

}
