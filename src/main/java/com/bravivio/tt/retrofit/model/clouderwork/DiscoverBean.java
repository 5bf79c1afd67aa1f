/*
 * Holds a list of NavsBean entries. Each entry carries a name, two counts, a list of ScopesBean id
 * and name pairs, and a list of UsersBean avatars.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class DiscoverBean {
    private List<NavsBean> navs;

    public List<NavsBean> getNavs() {
        return navs;
    }

    public static class NavsBean {
        /**
         * freelancers is a String while teams is an int, so the two counts need different
         * handling: the first may be null and needs parsing, and the second reads as 0 when unset.
         */
        private String freelancers;
        private String name;
        private List<NavsBean.ScopesBean> scopes;
        private int teams;
        private List<NavsBean.UsersBean> users;

        public String getFreelancers() {
            return freelancers;
        }

        public String getName() {
            return name;
        }

        public List<NavsBean.ScopesBean> getScopes() {
            return scopes;
        }

        public int getTeams() {
            return teams;
        }

        public List<NavsBean.UsersBean> getUsers() {
            return users;
        }

        public static class ScopesBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }


        public static class UsersBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

    }

}
