/*
 * Holds a CommonChart together with four doubles: chainRatio, lastYearChainRatio,
 * theYearBeforeLastYearChainRatio and yearOnYear.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestaurantPast {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        /**
         * Primitive doubles read 0.0 when unset, so a missing value cannot be told apart from a
         * real zero.
         */
        private double chainRatio;
        /**
         * Object field, so it is null when unset and callers should check it before use.
         */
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
