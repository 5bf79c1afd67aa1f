package com.bravivio.tt.retrofit.model.hotel;

public class HotelAnalysisPastBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private int chainRatio;
        private CommonChart chartData;
        private int lastYearChainRatio;
        private int theYearBeforeLastYearChainRatio;
        private int yearOnYear;

        public int getChainRatio() {
            return chainRatio;
        }

        public CommonChart getChartData() {
            return chartData;
        }

        public int getLastYearChainRatio() {
            return lastYearChainRatio;
        }

        public int getTheYearBeforeLastYearChainRatio() {
            return theYearBeforeLastYearChainRatio;
        }

        public int getYearOnYear() {
            return yearOnYear;
        }
    }

}
