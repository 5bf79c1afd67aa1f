package com.bravivio.tt.retrofit.model.hotel;

public class PerformanceStatisticsBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private int monthlyFinishRate;
        private int performanceId;
        private String pieDataList;
        private String totalPerformance;

        public int getMonthlyFinishRate() {
            return monthlyFinishRate;
        }

        public int getPerformanceId() {
            return performanceId;
        }

        public String getPieDataList() {
            return pieDataList;
        }

        public String getTotalPerformance() {
            return totalPerformance;
        }
    }

}
