package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class JobsClientBean {
    private int count;
    private List<String> jobs;
    private int pagenum;

    public int getCount() {
        return count;
    }

    public List<String> getJobs() {
        return jobs;
    }

    public int getPagenum() {
        return pagenum;
    }
}
