/*
 * Holds a list of ranked entries, each with a name, a float revenue, a double lastPeriodRate and a
 * recentTrendUrl String.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestRank {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private double lastPeriodRate;
        private String name;
        private String recentTrendUrl;
        /**
         * Kept as float while lastPeriodRate is double, so arithmetic that mixes them promotes to
         * double.
         */
        private float revenue;

        public double getLastPeriodRate() {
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
