/*
 * Holds a list of per-entry cost rows with ids, names, cost, revenue, order and three rate values,
 * all strings, exposed only through getters.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class EachCostDetail {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * Every amount, rate and order value is a String, so sorting or arithmetic needs parsing
         * first; Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null. For example, sorting "10" and "9" as strings puts "10"
         * first.
         */
        private String cost;
        private String costRate;
        private String diffCostRate;
        private String order;
        private String planCostRate;
        private String restId;
        private String restName;
        private String revenue;

        public String getCost() {
            return cost;
        }

        public String getCostRate() {
            return costRate;
        }

        public String getDiffCostRate() {
            return diffCostRate;
        }

        public String getOrder() {
            return order;
        }

        public String getPlanCostRate() {
            return planCostRate;
        }

        public String getRestId() {
            return restId;
        }

        public String getRestName() {
            return restName;
        }

        public String getRevenue() {
            return revenue;
        }
    }

}
