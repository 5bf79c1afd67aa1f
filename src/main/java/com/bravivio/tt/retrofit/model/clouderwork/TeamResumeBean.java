/*
 * Team profile data: a list of composition entries, one evaluation, member profiles and a
 * UserPfsBean list, read only through getters; the class never sets its fields, so each stays null
 * until filled from outside.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.util.List;

public class TeamResumeBean {
    private List<ComposeBean> compose;
    private UserEvaluateBean evaluates;
    private List<UserProfileBean> members;
    private List<UserPfsBean> pfs;

    public List<ComposeBean> getCompose() {
        return compose;
    }

    public UserEvaluateBean getEvaluates() {
        return evaluates;
    }

    public List<UserProfileBean> getMembers() {
        return members;
    }

    public List<UserPfsBean> getPfs() {
        return pfs;
    }

    /**
     * One composition entry; the count is kept as text, so callers must parse it before any
     * arithmetic.
     */
    public static class ComposeBean {
        private String count;
        private String name;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }

}
