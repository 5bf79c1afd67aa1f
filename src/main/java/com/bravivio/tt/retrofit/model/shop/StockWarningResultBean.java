/*
 * Wraps a page of stock warning rows: result.data lists StockSnapshopListBean entries directly,
 * and result.total gives a separate count.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class StockWarningResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<StockSnapshopListBean> data;
        private int total;

        public List<StockSnapshopListBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

}
