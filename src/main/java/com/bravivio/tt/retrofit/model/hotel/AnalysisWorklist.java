package com.bravivio.tt.retrofit.model.hotel;

public class AnalysisWorklist {
    private String content;

    public String getContent() {
        return content;
    }

    public static class Content {
        private String currentOcc;
        private String finishRate;
        private int growthRate;
        private String occPercentage;
        private String restName;
        private String restRev;
        private int roomGrowthRate;
        private String roomRevForecast;
        private String roomRevTotal;
        private String sellAvailable;
        private int type;
        private String updateTime;

        public String getCurrentOcc() {
            return currentOcc;
        }

        public String getFinishRate() {
            return finishRate;
        }

        public int getGrowthRate() {
            return growthRate;
        }

        public String getOccPercentage() {
            return occPercentage;
        }

        public String getRestName() {
            return restName;
        }

        public String getRestRev() {
            return restRev;
        }

        public int getRoomGrowthRate() {
            return roomGrowthRate;
        }

        public String getRoomRevForecast() {
            return roomRevForecast;
        }

        public String getRoomRevTotal() {
            return roomRevTotal;
        }

        public String getSellAvailable() {
            return sellAvailable;
        }

        public int getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

}
