/*
 * Holds a list of ranking rows, each with an id, a name, an order, revenue, average cost and
 * finish rate as strings, plus an int guest count and a double lastPeriodRate.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class IncomeRank {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * Most values are strings and need parsing before they can be sorted, while guest and
         * lastPeriodRate are primitives that read 0 when unset. For example, sorting revenue as
         * text puts "1000" before "200".
         */
        private String avgCost;
        private String finishRate;
        private int guest;
        private double lastPeriodRate;
        private String name;
        private String order;
        private String restId;
        private String revenue;

        public String getAvgCost() {
            return avgCost;
        }

        public String getFinishRate() {
            return finishRate;
        }

        public int getGuest() {
            return guest;
        }

        public double getLastPeriodRate() {
            return lastPeriodRate;
        }

        public String getName() {
            return name;
        }

        public String getOrder() {
            return order;
        }

        public String getRestId() {
            return restId;
        }

        public String getRevenue() {
            return revenue;
        }
    }

}
