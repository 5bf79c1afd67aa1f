/*
 * Holds a list of direct contacts, each with name, nickname and user_id, under a data object; all
 * values are read-only.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class RecentContacts {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * null when absent; the getter returns the stored list itself, so changes through it alter
         * this bean.
         */
        private List<DataBean.DirectsBean> directs;

        public List<DataBean.DirectsBean> getDirects() {
            return directs;
        }

        public static class DirectsBean {
            private String name;
            private String nickname;
            private String user_id;

            public String getName() {
                return name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUser_id() {
                return user_id;
            }
        }

    }

}
