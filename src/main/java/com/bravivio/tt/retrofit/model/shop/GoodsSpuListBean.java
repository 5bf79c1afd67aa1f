/*
 * Holds a list of GoodsSpuBean summaries under result.spus, with an int total.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.List;

public class GoodsSpuListBean {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<GoodsSpuBean> spus;
        /**
         * Stored apart from spus, so it need not equal spus.size().
         */
        private int total;

        public List<GoodsSpuBean> getSpus() {
            return spus;
        }

        public int getTotal() {
            return total;
        }
    }

}
