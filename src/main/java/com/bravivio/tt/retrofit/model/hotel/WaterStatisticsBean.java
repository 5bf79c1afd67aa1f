/*
 * Holds a list of meter rows, each with a meterName, an amount String and a double chainRatio.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class WaterStatisticsBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * amount is text while chainRatio is numeric, so only amount needs parsing.
         */
        private String amount;
        private double chainRatio;
        private String meterName;

        public String getAmount() {
            return amount;
        }

        public double getChainRatio() {
            return chainRatio;
        }

        public String getMeterName() {
            return meterName;
        }
    }

}
