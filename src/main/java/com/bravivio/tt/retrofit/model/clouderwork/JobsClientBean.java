/*
 * Holds a job list beside a count and a pagenum, all read-only here; the ints read 0 when unset.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import com.bravivio.tt.retrofit.base.clouderwoek.JobBean;
import java.util.List;

public class JobsClientBean {
    private int count;
    private List<JobBean> jobs;
    private int pagenum;

    public int getCount() {
        return count;
    }

    public List<JobBean> getJobs() {
        return jobs;
    }

    public int getPagenum() {
        return pagenum;
    }
}
