/*
 * Wraps a list of user profiles under data; the getter returns that same list.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.util.List;

public class ProposalTeamBean {
    private List<UserProfileBean> data;

    public List<UserProfileBean> getData() {
        return data;
    }
}
