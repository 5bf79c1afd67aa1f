/*
 * Reads only a job's status; its nested JobBean shadows the top-level JobBean inside this class.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

public class ProjectInfoBean {
    private JobBean job;

    public JobBean getJob() {
        return job;
    }

    public static class JobBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }

}
