/*
 * Reaches a team list through one extra data layer, unlike MyTeamBean, which holds the list
 * directly.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.TeamBean;
import java.util.List;

public class MyNewTeamBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TeamBean> teams;

        public List<TeamBean> getTeams() {
            return teams;
        }
    }

}
