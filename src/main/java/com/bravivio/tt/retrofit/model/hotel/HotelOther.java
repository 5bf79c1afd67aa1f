/*
 * Read-only tree rooted at content with a double finishRate, a revenue string, a list of Float
 * values and a pie chart wrapper holding PieContent items.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class HotelOther {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Here finishRate is a primitive double that defaults to 0.0, unlike the nullable Double
         * in HotelIncomeProfileBean.
         */
        private double finishRate;
        /**
         * Boxed Float elements can be null and throw NullPointerException on unboxing.
         */
        private List<Float> list;
        private ContentBean.PieChartBean pieChart;
        private String revenue;

        public double getFinishRate() {
            return finishRate;
        }

        public List<Float> getList() {
            return list;
        }

        public ContentBean.PieChartBean getPieChart() {
            return pieChart;
        }

        public String getRevenue() {
            return revenue;
        }

        public static class PieChartBean {
            private List<PieContent> data;

            public List<PieContent> getData() {
                return data;
            }
        }

    }

}
