/*
 * A list of analysis rows, each mixing occupancy figures, room revenue, and a restaurant name and
 * revenue, tagged with an int type and an update time.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class AnalysisWorklist {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String currentOcc;
        private String finishRate;
        /**
         * Only growthRate and roomGrowthRate are doubles; every other measure, including
         * occPercentage and finishRate, is a string and needs parsing before any math.
         */
        private double growthRate;
        private String occPercentage;
        private String restName;
        private String restRev;
        private double roomGrowthRate;
        private String roomRevForecast;
        private String roomRevTotal;
        private String sellAvailable;
        /**
         * type is a plain int code with no meaning defined in this class; it defaults to 0 when
         * not set, so a row without it cannot be told apart from a type-0 row.
         */
        private int type;
        private String updateTime;

        public String getCurrentOcc() {
            return currentOcc;
        }

        public String getFinishRate() {
            return finishRate;
        }

        public double getGrowthRate() {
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

        public double getRoomGrowthRate() {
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
