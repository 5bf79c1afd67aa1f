/*
 * Wraps one DataBean that holds three boolean flags, a proposal id and a nested job status.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class CarryMenuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three boolean flags default to false, so an absent value cannot be told apart from
         * an explicit false.
         */
        private boolean can_close;
        private boolean is_contract;
        private boolean is_proposal;
        private DataBean.JobBean job;
        private String proposal_id;

        public boolean isCan_close() {
            return can_close;
        }

        public boolean isIs_contract() {
            return is_contract;
        }

        public boolean isIs_proposal() {
            return is_proposal;
        }

        public DataBean.JobBean getJob() {
            return job;
        }

        public String getProposal_id() {
            return proposal_id;
        }

        /**
         * DataBean.JobBean is nested here and is a separate type from the JobBean classes of the
         * same simple name in FlowBean and in the base package.
         */
        public static class JobBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }

    }

}
