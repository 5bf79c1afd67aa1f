/*
 * Wraps one result object with six fields, all strings, each read through its own getter. Nothing
 * in the class ever assigns them, so a getter returns null for any value the source did not fill
 * in.
 */
package com.bravivio.tt.retrofit.model.integral;

public class IntegralBehaviorsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Every count-like value here is a String rather than a number, so callers must parse it
         * before they can compare or add it.
         */
        private String company_score_week_top;
        private String create_task;
        private String finish_task;
        private String medal_count;
        private String monitor_day_top;
        private String monitor_week_top;

        public String getCompany_score_week_top() {
            return company_score_week_top;
        }

        public String getCreate_task() {
            return create_task;
        }

        public String getFinish_task() {
            return finish_task;
        }

        public String getMedal_count() {
            return medal_count;
        }

        public String getMonitor_day_top() {
            return monitor_day_top;
        }

        public String getMonitor_week_top() {
            return monitor_week_top;
        }
    }

}
