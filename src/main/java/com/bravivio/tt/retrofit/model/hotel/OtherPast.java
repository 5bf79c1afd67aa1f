package com.bravivio.tt.retrofit.model.hotel;

public class OtherPast {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private CommonChart chartDataVo;
        private int ratio;
        private int yearOnYear;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public int getRatio() {
            return ratio;
        }

        public int getYearOnYear() {
            return yearOnYear;
        }
    }

}
