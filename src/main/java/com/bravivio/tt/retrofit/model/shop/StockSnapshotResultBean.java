/*
 * Wraps a stock snapshot page with one more level than the warning list. Rows sit at
 * result.data.list, so a caller reaches them through three getters, and any of those getters may
 * return null.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class StockSnapshotResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ResultBean.DataBean data;
        private int total;

        public ResultBean.DataBean getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }

        public static class DataBean {
            private List<StockSnapshopListBean> list;

            public List<StockSnapshopListBean> getList() {
                return list;
            }
        }

    }

}
