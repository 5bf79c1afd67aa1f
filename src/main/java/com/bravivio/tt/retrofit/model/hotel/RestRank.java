package com.bravivio.tt.retrofit.model.hotel;

public class RestRank {
    private String content;

    public String getContent() {
        return content;
    }

    public static class Content {
        private int lastPeriodRate;
        private String name;
        private String recentTrendUrl;
        private float revenue;

        public int getLastPeriodRate() {
            return lastPeriodRate;
        }

        public String getName() {
            return name;
        }

        public String getRecentTrendUrl() {
            return recentTrendUrl;
        }

        public float getRevenue() {
            return revenue;
        }
    }

}
