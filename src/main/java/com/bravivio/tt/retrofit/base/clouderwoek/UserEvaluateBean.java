package com.bravivio.tt.retrofit.base.clouderwoek;

import java.util.List;

public class UserEvaluateBean {
    private String aver_score;
    private List<ContractsBean> contracts;
    private float coop_finish;
    private float coop_success;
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
        private boolean end;
        private int score;

        public int getScore() {
            return score;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }
    }

}
