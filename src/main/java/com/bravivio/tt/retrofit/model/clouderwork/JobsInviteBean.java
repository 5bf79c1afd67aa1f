package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class JobsInviteBean {
    private List<JobsBean> jobs;

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public static class JobsBean {
    }

}
