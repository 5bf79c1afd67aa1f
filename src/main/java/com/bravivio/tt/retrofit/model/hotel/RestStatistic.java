/*
 * Holds a status code, a message and a content block of chart data. The block has three
 * CommonChart instances, for guests, for open tables with rate, and for total revenue with average
 * cost, plus a nested RestBox with its own chart and totals. Charts are held by reference and
 * returned unchanged, and this class adds no logic. Readers go to content, then either to a chart
 * directly or to restBoxStatWrapVo and its boxChart, checking for null at each step.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestStatistic {

    private int code;
    private Content content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Content {

        /**
         * This nested group is separate from the three charts below. It stays null unless set, so
         * box totals can be missing even when the charts are present.
         */
        private RestBox restBoxStatWrapVo;
        private CommonChart guestChart;
        private CommonChart openTableAndRateChart;
        private CommonChart totalRevenueAndAvgCostChart;

        public RestBox getRestBoxStatWrapVo() {
            return restBoxStatWrapVo;
        }

        public void setRestBoxStatWrapVo(RestBox restBoxStatWrapVo) {
            this.restBoxStatWrapVo = restBoxStatWrapVo;
        }

        public CommonChart getGuestChart() {
            return guestChart;
        }

        public void setGuestChart(CommonChart guestChart) {
            this.guestChart = guestChart;
        }

        public CommonChart getOpenTableAndRateChart() {
            return openTableAndRateChart;
        }

        public void setOpenTableAndRateChart(CommonChart openTableAndRateChart) {
            this.openTableAndRateChart = openTableAndRateChart;
        }

        public CommonChart getTotalRevenueAndAvgCostChart() {
            return totalRevenueAndAvgCostChart;
        }

        public void setTotalRevenueAndAvgCostChart(CommonChart totalRevenueAndAvgCostChart) {
            this.totalRevenueAndAvgCostChart = totalRevenueAndAvgCostChart;
        }

        public static class RestBox {

            private CommonChart boxChart;
            private String boxGuestTotal;
            /**
             * The box count is an int that defaults to 0, while the guest total above and the
             * revenue total below are strings that default to null. An unset group therefore reads
             * as 0 boxes with null totals.
             */
            private int boxNumTotal;
            private String boxRevenueTotal;

            public int getBoxNumTotal() {
                return boxNumTotal;
            }

            public void setBoxNumTotal(int boxNumTotal) {
                this.boxNumTotal = boxNumTotal;
            }

            public CommonChart getBoxChart() {
                return boxChart;
            }

            public void setBoxChart(CommonChart boxChart) {
                this.boxChart = boxChart;
            }

            public String getBoxGuestTotal() {
                return boxGuestTotal;
            }

            public void setBoxGuestTotal(String boxGuestTotal) {
                this.boxGuestTotal = boxGuestTotal;
            }

            public String getBoxRevenueTotal() {
                return boxRevenueTotal;
            }

            public void setBoxRevenueTotal(String boxRevenueTotal) {
                this.boxRevenueTotal = boxRevenueTotal;
            }
        }
    }
}
