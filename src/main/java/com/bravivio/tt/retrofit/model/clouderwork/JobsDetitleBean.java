/*
 * Wraps a single JobDetitleBean from the base package behind a getter.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.JobDetitleBean;

public class JobsDetitleBean {
    private JobDetitleBean job;

    public JobDetitleBean getJob() {
        return job;
    }
}
