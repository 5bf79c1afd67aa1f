/*
 * Wraps a result that holds the current year, month and week as ints, plus a list of week ranges
 * whose start, end and week are strings. CurrentBean and DatesBean are nested inside ResultBean,
 * so code outside names them as ResultBean.CurrentBean and ResultBean.DatesBean.
 */
package com.bravivio.tt.retrofit.model.integral;

import java.util.List;

public class IntegralWeeksBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ResultBean.CurrentBean current;
        private List<ResultBean.DatesBean> dates;

        public ResultBean.CurrentBean getCurrent() {
            return current;
        }

        public List<ResultBean.DatesBean> getDates() {
            return dates;
        }

        public static class CurrentBean {
            private int month;
            /**
             * Week is an int here but a String in DatesBean, so matching the current week against
             * a date range needs a conversion first.
             */
            private int week;
            private int year;

            public int getMonth() {
                return month;
            }

            public int getWeek() {
                return week;
            }

            public int getYear() {
                return year;
            }
        }


        public static class DatesBean {
            private String end;
            private String start;
            private String week;

            public String getEnd() {
                return end;
            }

            public String getStart() {
                return start;
            }

            public String getWeek() {
                return week;
            }
        }

    }

}
