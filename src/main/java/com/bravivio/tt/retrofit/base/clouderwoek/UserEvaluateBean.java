/*
 * Summarises evaluations of a user. It holds an average score as a String, two float cooperation
 * figures, two int counts and a list of ContractsBean, each with one evaluator's avatar, name, job
 * name, comment, time and float score. Every field is read-only except ContractsBean.end.
 */
package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class UserEvaluateBean {
    /**
     * aver_score is a String while each ContractsBean.score is a float, so nothing here recomputes
     * or checks the average against the list.
     */
    private String aver_score;
    private List<ContractsBean> contracts;
    private float coop_finish;
    private float coop_success;
    /**
     * sys_count and total_count are stored separately, and neither is derived from the size of
     * contracts.
     */
    private int sys_count;
    private int total_count;

    public String getAver_score() {
        return aver_score;
    }

    public List<ContractsBean> getContracts() {
        return contracts;
    }

    public float getCoop_finish() {
        return coop_finish;
    }

    public float getCoop_success() {
        return coop_success;
    }

    public int getSys_count() {
        return sys_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public static class ContractsBean {
        private String avatar;
        private String comment;
        private boolean end;
        private String evaluate_at;
        private String job_name;
        private String name;
        private float score;

        public String getAvatar() {
            return avatar;
        }

        public String getComment() {
            return comment;
        }

        public String getEvaluate_at() {
            return evaluate_at;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getName() {
            return name;
        }

        public float getScore() {
            return score;
        }

        /**
         * end has this setter but no getter, so nothing in the class reads back the value written
         * here.
         */
        public void setEnd(boolean end) {
            this.end = end;
        }
    }

}
