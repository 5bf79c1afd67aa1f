/*
 * Pairs one client profile with a list of contracts, both types from the base package; no method
 * here assigns either field.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.ContractBean;
import com.bravivio.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.util.List;

public class JobCotractBean {
    private UserProfileBean client;
    private List<ContractBean> contracts;

    public UserProfileBean getClient() {
        return client;
    }

    public List<ContractBean> getContracts() {
        return contracts;
    }
}
