/*
 * Pairs one job with a list of proposals, both base-package types, with getters only and nothing
 * here that assigns them.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import com.bravivio.tt.retrofit.base.clouderwoek.ProposalBean;
import java.util.List;

public class ProposalListBean {
    private JobBean job;
    private List<ProposalBean> proposals;

    public JobBean getJob() {
        return job;
    }

    public List<ProposalBean> getProposals() {
        return proposals;
    }
}
