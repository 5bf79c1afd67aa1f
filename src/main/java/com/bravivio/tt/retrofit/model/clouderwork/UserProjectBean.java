/*
 * A count, a page number and a list of project feed entries, each naming a job, its proposal count
 * and a status text, all read-only.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class UserProjectBean {
    private int count;
    private List<FeedsBean> feeds;
    private int pagenum;

    public int getCount() {
        return count;
    }

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public int getPagenum() {
        return pagenum;
    }

    /**
     * One feed entry; the int id and the string job_id are separate fields, and the int fields
     * read as 0 when never set.
     */
    public static class FeedsBean {
        private String ftype;
        private int id;
        private String job_id;
        private String job_name;
        private int proposal_num;
        private String status_text;

        public String getFtype() {
            return ftype;
        }

        public int getId() {
            return id;
        }

        public String getJob_id() {
            return job_id;
        }

        public String getJob_name() {
            return job_name;
        }

        public int getProposal_num() {
            return proposal_num;
        }

        public String getStatus_text() {
            return status_text;
        }
    }

}
