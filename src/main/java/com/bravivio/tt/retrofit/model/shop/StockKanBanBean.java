/*
 * Carries a stock board summary: result holds the sku value and two warning counts. An absent
 * count reads as 0, which cannot be told apart from a real zero.
 */
package com.bravivio.tt.retrofit.model.shop;

public class StockKanBanBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String sku;
        private int warning_above;
        private int warning_bellow;

        public String getSku() {
            return sku;
        }

        public int getWarning_above() {
            return warning_above;
        }

        public int getWarning_bellow() {
            return warning_bellow;
        }
    }

}
