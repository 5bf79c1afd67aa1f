/*
 * Holds content with an int monthlyFinishRate, an int performanceId, a totalPerformance string and
 * a list of pie entries. Each entry has a name, a float rate and a value as text, and nothing here
 * checks that the rates add up to any total.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class PerformanceStatisticsBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int monthlyFinishRate;
        private int performanceId;
        private List<ContentBean.PieDataListBean> pieDataList;
        private String totalPerformance;

        public int getMonthlyFinishRate() {
            return monthlyFinishRate;
        }

        public int getPerformanceId() {
            return performanceId;
        }

        public List<ContentBean.PieDataListBean> getPieDataList() {
            return pieDataList;
        }

        public String getTotalPerformance() {
            return totalPerformance;
        }

        public static class PieDataListBean {
            private String name;
            /**
             * Defaults to 0 when absent, while the value beside it is kept as a string.
             */
            private float rate;
            private String value;

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
