/*
 * Holds one entry per element of content, each with a float percentage, a float rentAvg and a
 * roomType label. Both floats read 0 when absent, so a missing value and a real zero look alike.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class OpenRateAndAveragePrice {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private float percentage;
        private float rentAvg;
        private String roomType;

        public float getPercentage() {
            return percentage;
        }

        public float getRentAvg() {
            return rentAvg;
        }

        public String getRoomType() {
            return roomType;
        }
    }

}
