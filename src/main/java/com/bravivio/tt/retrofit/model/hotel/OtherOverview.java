/*
 * Holds a content object with a CommonChart in chartDataVo, a double finishRate, a list of Float
 * values, a revenue string and pie data. The pie part wraps a list of PieContent slices one level
 * deeper, in PieDataVoBean, so reaching a slice takes getContent().getPieDataVo().getData().
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class OtherOverview {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private CommonChart chartDataVo;
        private double finishRate;
        /**
         * Elements are boxed Float, so an entry can be null, and unboxing a null entry throws a
         * NullPointerException.
         */
        private List<Float> list;
        private ContentBean.PieDataVoBean pieDataVo;
        private String revenue;

        public CommonChart getChartDataVo() {
            return chartDataVo;
        }

        public double getFinishRate() {
            return finishRate;
        }

        public List<Float> getList() {
            return list;
        }

        public ContentBean.PieDataVoBean getPieDataVo() {
            return pieDataVo;
        }

        public String getRevenue() {
            return revenue;
        }

        public static class PieDataVoBean {
            private List<PieContent> data;

            public List<PieContent> getData() {
                return data;
            }
        }

    }

}
