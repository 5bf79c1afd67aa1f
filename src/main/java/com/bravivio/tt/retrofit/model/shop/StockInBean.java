/*
 * Wraps one page of stock-in records: result.data lists StockInOrOutBean rows, and result.total is
 * a separate count reported alongside them.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class StockInBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<StockInOrOutBean> data;
        private int total;

        public List<StockInOrOutBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

}
