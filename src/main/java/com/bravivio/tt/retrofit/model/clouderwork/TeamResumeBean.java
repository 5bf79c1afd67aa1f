package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import java.util.List;

public class TeamResumeBean {
    private List<ComposeBean> compose;
    private UserEvaluateBean evaluates;
    private List<String> members;
    private List<PfsBean> pfs;

    public List<ComposeBean> getCompose() {
        return compose;
    }

    public UserEvaluateBean getEvaluates() {
        return evaluates;
    }

    public List<String> getMembers() {
        return members;
    }

    public List<PfsBean> getPfs() {
        return pfs;
    }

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


    public static class PfsBean {
        private boolean end;

        public void setEnd(boolean end) {
            this.end = end;
        }
    }

}
