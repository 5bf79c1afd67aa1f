/*
 * Holds a CommonChart in chartDataVo plus two doubles, ratio and yearOnYear, inside content. The
 * doubles read 0.0 when absent.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class OtherPast {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private CommonChart chartDataVo;
        private double ratio;
        private double yearOnYear;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public double getRatio() {
            return ratio;
        }

        public double getYearOnYear() {
            return yearOnYear;
        }
    }

}
