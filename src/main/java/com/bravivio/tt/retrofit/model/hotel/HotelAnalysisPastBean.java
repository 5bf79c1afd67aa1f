/*
 * Read-only holder whose content carries a CommonChart plus four double ratios: chainRatio,
 * lastYearChainRatio, theYearBeforeLastYearChainRatio and yearOnYear.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class HotelAnalysisPastBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Primitive doubles default to 0.0, so a missing ratio cannot be told apart from a real
         * 0.0 result.
         */
        private double chainRatio;
        private CommonChart chartData;
        private double lastYearChainRatio;
        private double theYearBeforeLastYearChainRatio;
        private double yearOnYear;

        public double getChainRatio() {
            return chainRatio;
        }

        public CommonChart getChartData() {
            return chartData;
        }

        public double getLastYearChainRatio() {
            return lastYearChainRatio;
        }

        public double getTheYearBeforeLastYearChainRatio() {
            return theYearBeforeLastYearChainRatio;
        }

        public double getYearOnYear() {
            return yearOnYear;
        }
    }

}
