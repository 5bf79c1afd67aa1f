/*
 * Wraps a ResultsBean holding four lists that share one element type, TimeBean, which carries a
 * single int num.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class EfficiencyTimeBean {
    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean {
        /**
         * The four lists are independent, and any of them may be null when unset, so each needs
         * its own null check before iteration.
         */
        private List<ResultsBean.TimeBean> free;
        private List<ResultsBean.TimeBean> no_type;
        private List<ResultsBean.TimeBean> no_work;
        private List<ResultsBean.TimeBean> work;

        public List<ResultsBean.TimeBean> getFree() {
            return free;
        }

        public List<ResultsBean.TimeBean> getNo_type() {
            return no_type;
        }

        public List<ResultsBean.TimeBean> getNo_work() {
            return no_work;
        }

        public List<ResultsBean.TimeBean> getWork() {
            return work;
        }

        public static class TimeBean {
            private int num;

            public int getNum() {
                return num;
            }

            /**
             * setNum is the only mutator in this file, and it overwrites num with no range check.
             */
            public void setNum(int num) {
                this.num = num;
            }
        }

    }

}
