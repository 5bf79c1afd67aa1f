/*
 * Holds SKUs under result.data together with an int total.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsSkuListNewBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<GoodsSkuBean> data;
        /**
         * total is a separate int and is not derived from data.size(), so the two can differ, for
         * example when data holds one page.
         */
        private int total;

        public List<GoodsSkuBean> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

}
