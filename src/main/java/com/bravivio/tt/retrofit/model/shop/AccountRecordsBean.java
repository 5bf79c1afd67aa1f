/*
 * Wraps a page of asset records, with income and expenditure as longs and an int total. The list
 * items reuse AssetRecordsDetailsBean.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class AccountRecordsBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<AssetRecordsDetailsBean> data;
        private long expenditure;
        private long income;
        /**
         * Total is its own field rather than data.size(), so it may be larger than the number of
         * items in this page.
         */
        private int total;

        public List<AssetRecordsDetailsBean> getData() {
            return data;
        }

        public long getExpenditure() {
            return expenditure;
        }

        public long getIncome() {
            return income;
        }

        public int getTotal() {
            return total;
        }
    }

}
