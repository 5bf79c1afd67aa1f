/*
 * Wraps one DataBean of counts, flags, time strings and two nested records, ContractBean and
 * JobBean, all read through getters only.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class FlowBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is read through is_proposal(), and like the other booleans here it defaults to
         * false when unset.
         */
        private boolean _proposal;
        /**
         * applicants, hires and interviews are strings, while applicants_all and the three _count
         * fields are ints. The string counts may be null and need parsing, and the int ones read
         * as 0 when unset.
         */
        private String applicants;
        private int applicants_all;
        private int c_count;
        /**
         * contract and job are null when unset, so a call such as getContract().getStatusStr()
         * needs a null check.
         */
        private DataBean.ContractBean contract;
        private int e_count;
        private String hires;
        private String interviews;
        private boolean is_contract;
        private boolean is_evaluate;
        private DataBean.JobBean job;
        private int p_count;
        /**
         * proposal_at and ContractBean.create_at are strings, so nothing here parses them as
         * dates.
         */
        private String proposal_at;

        public boolean is_proposal() {
            return _proposal;
        }

        public String getApplicants() {
            return applicants;
        }

        public int getApplicants_all() {
            return applicants_all;
        }

        public int getC_count() {
            return c_count;
        }

        public DataBean.ContractBean getContract() {
            return contract;
        }

        public int getE_count() {
            return e_count;
        }

        public String getHires() {
            return hires;
        }

        public String getInterviews() {
            return interviews;
        }

        public boolean isIs_contract() {
            return is_contract;
        }

        public boolean isIs_evaluate() {
            return is_evaluate;
        }

        public DataBean.JobBean getJob() {
            return job;
        }

        public int getP_count() {
            return p_count;
        }

        public String getProposal_at() {
            return proposal_at;
        }

        public static class ContractBean {
            private String create_at;
            private boolean is_self;
            private String statusStr;

            public String getCreate_at() {
                return create_at;
            }

            public boolean isIs_self() {
                return is_self;
            }

            public String getStatusStr() {
                return statusStr;
            }
        }


        /**
         * This nested JobBean is FlowBean.DataBean.JobBean, distinct from
         * CarryMenuBean.DataBean.JobBean and from the base-package JobBean.
         */
        public static class JobBean {
            /**
             * The budgets are strings, and comparing min_budget with max_budget as text puts "900"
             * above "1000", so parse them before comparing numerically.
             */
            private String max_budget;
            private String min_budget;
            private String paymethod;
            private String status;

            public String getMax_budget() {
                return max_budget;
            }

            public String getMin_budget() {
                return min_budget;
            }

            public String getPaymethod() {
                return paymethod;
            }

            public String getStatus() {
                return status;
            }
        }

    }

}
