/*
 * Holds a sales overview under result, in three groups: counts, orders and sales. Counts has only
 * today and today_rate. Orders and sales each have figures for today, yesterday, week, month and
 * year, plus today_rate. Every value is a String kept as received, and there are no setters. Any
 * group may be null, so callers check each level before reading.
 */
package com.bravivio.tt.retrofit.model.shop;

public class SalesOverviewBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ResultBean.CountsBean counts;
        private ResultBean.OrdersBean orders;
        private ResultBean.SalesBean sales;

        public ResultBean.CountsBean getCounts() {
            return counts;
        }

        public ResultBean.OrdersBean getOrders() {
            return orders;
        }

        public ResultBean.SalesBean getSales() {
            return sales;
        }

        /**
         * Only today and today_rate exist here; the period fields appear only in OrdersBean and
         * SalesBean.
         */
        public static class CountsBean {
            private String today;
            /**
             * today_rate is text as received; callers must parse it and handle null.
             */
            private String today_rate;

            public String getToday() {
                return today;
            }

            public String getToday_rate() {
                return today_rate;
            }
        }


        /**
         * OrdersBean and SalesBean declare the same six fields but are separate types, so one
         * cannot be passed where the other is expected.
         */
        public static class OrdersBean {
            private String month;
            private String today;
            private String today_rate;
            private String week;
            private String year;
            private String yesterday;

            public String getMonth() {
                return month;
            }

            public String getToday() {
                return today;
            }

            public String getToday_rate() {
                return today_rate;
            }

            public String getWeek() {
                return week;
            }

            public String getYear() {
                return year;
            }

            public String getYesterday() {
                return yesterday;
            }
        }


        /**
         * The sales figures keep the same six-field shape as the order figures.
         */
        public static class SalesBean {
            private String month;
            private String today;
            private String today_rate;
            private String week;
            private String year;
            private String yesterday;

            public String getMonth() {
                return month;
            }

            public String getToday() {
                return today;
            }

            public String getToday_rate() {
                return today_rate;
            }

            public String getWeek() {
                return week;
            }

            public String getYear() {
                return year;
            }

            public String getYesterday() {
                return yesterday;
            }
        }

    }

}
