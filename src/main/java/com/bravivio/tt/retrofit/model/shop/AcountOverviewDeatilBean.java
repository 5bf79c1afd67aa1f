/*
 * Wraps a result with earning and expense figures for five periods: today, yesterday, week, month
 * and year. They are stored as ten strings with one getter each. The values are text, so summing
 * or comparing periods needs parsing first, and the class does no arithmetic of its own. A getter
 * returns null for any period the source left out.
 */
package com.bravivio.tt.retrofit.model.shop;

public class AcountOverviewDeatilBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String monthEarning;
        private String monthExpense;
        private String todayEarning;
        private String todayExpense;
        private String weekEarning;
        private String weekExpense;
        private String yearEarning;
        private String yearExpense;
        private String yesterdayEarning;
        private String yesterdayExpense;

        public String getMonthEarning() {
            return monthEarning;
        }

        public String getMonthExpense() {
            return monthExpense;
        }

        public String getTodayEarning() {
            return todayEarning;
        }

        public String getTodayExpense() {
            return todayExpense;
        }

        public String getWeekEarning() {
            return weekEarning;
        }

        public String getWeekExpense() {
            return weekExpense;
        }

        public String getYearEarning() {
            return yearEarning;
        }

        public String getYearExpense() {
            return yearExpense;
        }

        public String getYesterdayEarning() {
            return yesterdayEarning;
        }

        public String getYesterdayExpense() {
            return yesterdayExpense;
        }
    }

}
