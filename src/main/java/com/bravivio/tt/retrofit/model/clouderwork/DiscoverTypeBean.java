/*
 * Holds a list of user profile entries, each with several text fields, a list of skill strings and
 * an int vip_expire.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class DiscoverTypeBean {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String avatar;
        private String ftype;
        private String id;
        private String name;
        private String overview;
        /**
         * getSkills returns the stored list itself, so changes made through it alter this entry.
         * It is null when unset, not empty.
         */
        private List<String> skills;
        /**
         * This is a primitive int, so an unset value reads as 0.
         */
        private int vip_expire;

        public String getAvatar() {
            return avatar;
        }

        public String getFtype() {
            return ftype;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public List<String> getSkills() {
            return skills;
        }

        public int getVip_expire() {
            return vip_expire;
        }
    }

}
