/*
 * Personal resume data: education, employment and UserPfsBean lists, one evaluation and a list of
 * team summaries, read through getters only.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserPfsBean;
import java.util.List;

public class UserResumeBean {
    private List<UserEdusBean> edus;
    private List<UserEmpsBean> emps;
    private UserEvaluateBean evaluates;
    private List<UserPfsBean> pfs;
    /**
     * Each list getter returns the stored list itself, so changes made through it affect this
     * object.
     */
    private List<TeamsBean> teams;

    public List<UserEdusBean> getEdus() {
        return edus;
    }

    public List<UserEmpsBean> getEmps() {
        return emps;
    }

    public UserEvaluateBean getEvaluates() {
        return evaluates;
    }

    public List<UserPfsBean> getPfs() {
        return pfs;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }

    /**
     * Summary of one team. Every field but end is read-only, and end alone can be changed after
     * the object is filled, through setEnd.
     */
    public static class TeamsBean {
        private String avatar;
        private boolean end;
        private String id;
        /**
         * The member count is a string, so numeric use needs parsing.
         */
        private String members_count;
        private String name;
        private String overview;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getMembers_count() {
            return members_count;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }
    }

}
