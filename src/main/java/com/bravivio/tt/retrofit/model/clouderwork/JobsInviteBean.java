/*
 * Wraps one list of jobs; the getter returns that same list reference.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import java.util.List;

public class JobsInviteBean {
    private List<JobBean> jobs;

    public List<JobBean> getJobs() {
        return jobs;
    }
}
