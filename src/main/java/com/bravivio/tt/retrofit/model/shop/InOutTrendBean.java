/*
 * Holds a series of dated entries, each with long income and expenditure.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class InOutTrendBean {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * The date stays a String as received, so ordering or charting code must parse it. The two
         * amounts are longs that read 0 when absent.
         */
        private String date;
        private long expenditure;
        private long income;

        public String getDate() {
            return date;
        }

        public long getExpenditure() {
            return expenditure;
        }

        public long getIncome() {
            return income;
        }
    }

}
