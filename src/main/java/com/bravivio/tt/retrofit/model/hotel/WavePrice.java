/*
 * Holds a CommonChart with highestUnitPrice, lowestUnitPrice and measureUnit Strings, all inside
 * one content object.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class WavePrice {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private CommonChart chartDataVo;
        /**
         * The price bounds are Strings and nothing here ties them to the chart values, so
         * comparing them needs parsing.
         */
        private String highestUnitPrice;
        private String lowestUnitPrice;
        private String measureUnit;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public String getHighestUnitPrice() {
            return highestUnitPrice;
        }

        public String getLowestUnitPrice() {
            return lowestUnitPrice;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }
    }

}
