/*
 * Holds a team profile three levels deep: the profile, its members, and each member's scope. The
 * profile adds verify status, completeness, a total_num count and the member list; each member
 * adds acceptance, a membership flag, a type, skills and one scope. Everything is read-only here.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class TeamProfileInsideBean {
    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean {
        private String avatar;
        private String client_verify;
        /**
         * completeness appears as an int on both the profile and each member, and is read as
         * given.
         */
        private int completeness;
        private String id;
        private List<ProfileBean.MembersBean> members;
        private String name;
        private String overview;
        /**
         * total_num is stored separately from members, and nothing here checks it against
         * members.size().
         */
        private int total_num;

        public String getAvatar() {
            return avatar;
        }

        public String getClient_verify() {
            return client_verify;
        }

        public int getCompleteness() {
            return completeness;
        }

        public String getId() {
            return id;
        }

        public List<ProfileBean.MembersBean> getMembers() {
            return members;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public int getTotal_num() {
            return total_num;
        }

        public static class MembersBean {
            /**
             * accept_at is a String, so any time comparison needs parsing first.
             */
            private String accept_at;
            private String avatar;
            private int completeness;
            private String id;
            private boolean is_member;
            private String mtype;
            private String name;
            private String overview;
            /**
             * This is a single ScopesBean, not a list, unlike the skills field next to it.
             */
            private ProfileBean.MembersBean.ScopesBean scopes;
            private List<String> skills;

            public String getAccept_at() {
                return accept_at;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCompleteness() {
                return completeness;
            }

            public String getId() {
                return id;
            }

            /**
             * Adding the JavaBeans is prefix to a field named is_member gives isIs_member.
             */
            public boolean isIs_member() {
                return is_member;
            }

            public String getMtype() {
                return mtype;
            }

            public String getName() {
                return name;
            }

            public String getOverview() {
                return overview;
            }

            public ProfileBean.MembersBean.ScopesBean getScopes() {
                return scopes;
            }

            public List<String> getSkills() {
                return skills;
            }

            /**
             * Carries only a name.
             */
            public static class ScopesBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

        }

    }

}
