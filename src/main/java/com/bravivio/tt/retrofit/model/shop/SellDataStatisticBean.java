/*
 * Holds counts, orders and sales under result, with the same field shape as SalesOverviewBean.
 * Orders and sales share one Sales type here, so the same code can read both.
 */
package com.bravivio.tt.retrofit.model.shop;

public class SellDataStatisticBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Orders and sales are both typed SellDataStatisticResult.Sales, so a single display routine
     * can take either.
     */
    public static class ResultBean {
        private SellDataStatisticResult.Counts counts;
        private SellDataStatisticResult.Sales orders;
        private SellDataStatisticResult.Sales sales;

        public SellDataStatisticResult.Counts getCounts() {
            return counts;
        }

        public SellDataStatisticResult.Sales getOrders() {
            return orders;
        }

        public SellDataStatisticResult.Sales getSales() {
            return sales;
        }
    }


    /**
     * Declares no fields of its own and serves only as the enclosing type for Counts and Sales.
     */
    public static class SellDataStatisticResult {

        /**
         * Only today and today_rate, both as received text.
         */
        public static class Counts {
            private String today;
            private String today_rate;

            public String getToday() {
                return today;
            }

            public String getToday_rate() {
                return today_rate;
            }
        }


        /**
         * Six text figures: today, yesterday, week, month, year and today_rate; null when absent.
         */
        public static class Sales {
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
