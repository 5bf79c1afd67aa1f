/*
 * A list of per-period figures, each with a float average, a float cost and a period number held
 * as a string.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class AvgAndTime {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private float avg;
        private float cost;
        /**
         * periodNum is text here but an int in CanteenBanquetDayBean.
         */
        private String periodNum;

        public float getAvg() {
            return avg;
        }

        public float getCost() {
            return cost;
        }

        public String getPeriodNum() {
            return periodNum;
        }
    }

}
