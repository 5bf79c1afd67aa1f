/*
 * Holds content with a CommonChart in boxChart, an int boxNumTotal, and boxGuestTotal and
 * boxRevenueTotal as text. The count reads 0 when absent, while the two text totals read null.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestBox {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private CommonChart boxChart;
        private String boxGuestTotal;
        private int boxNumTotal;
        private String boxRevenueTotal;

        public CommonChart getBoxChart() {
            return boxChart;
        }

        public String getBoxGuestTotal() {
            return boxGuestTotal;
        }

        public int getBoxNumTotal() {
            return boxNumTotal;
        }

        public String getBoxRevenueTotal() {
            return boxRevenueTotal;
        }
    }

}
