/*
 * Wraps a list of task rows. Each row mixes string fields with an int finish value and a boolean
 * task flag.
 */
package com.bravivio.tt.retrofit.model.integral;

import java.util.List;

public class IntegralTaskBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String bonus_score;
        private String detail;
        private int finish;
        private String rate;
        private boolean task;

        public String getBonus_score() {
            return bonus_score;
        }

        public String getDetail() {
            return detail;
        }

        public int getFinish() {
            return finish;
        }

        public String getRate() {
            return rate;
        }

        /**
         * The getter uses the isX form, so the property is still named task. It returns false when
         * the field was never assigned.
         */
        public boolean isTask() {
            return task;
        }
    }

}
