/*
 * Holds a list of entries, each with a name, a restId, an order and an openTableRate as text, plus
 * a lastPeriodRate as a double.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class OpenTable {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * The only numeric field, typed double while openTableRate is a String, so comparing the
         * two rates needs openTableRate parsed first.
         */
        private double lastPeriodRate;
        private String name;
        private String openTableRate;
        private String order;
        private String restId;

        public double getLastPeriodRate() {
            return lastPeriodRate;
        }

        public String getName() {
            return name;
        }

        public String getOpenTableRate() {
            return openTableRate;
        }

        public String getOrder() {
            return order;
        }

        public String getRestId() {
            return restId;
        }
    }

}
