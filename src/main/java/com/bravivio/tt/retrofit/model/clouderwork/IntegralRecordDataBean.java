/*
 * Read-only nesting of a list of results, each holding a month, a total and a list of detail
 * entries made of date, score and text.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

import java.util.List;

public class IntegralRecordDataBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ResultBean.DetailsBean> details;
        private String month;
        /**
         * The total is a String, as is each detail score below, so the caller must parse them
         * before doing any arithmetic.
         */
        private String total;

        public List<ResultBean.DetailsBean> getDetails() {
            return details;
        }

        public String getMonth() {
            return month;
        }

        public String getTotal() {
            return total;
        }

        public static class DetailsBean {
            private String date;
            private String score;
            private String text;

            public String getDate() {
                return date;
            }

            public String getScore() {
                return score;
            }

            public String getText() {
                return text;
            }
        }

    }

}
