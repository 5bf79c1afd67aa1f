package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class WaterStatisticsBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentBean {
    }


    public static class ContentDTO {
        private String amount;
        private int chainRatio;
        private String meterName;

        public String getAmount() {
            return amount;
        }

        public int getChainRatio() {
            return chainRatio;
        }

        public String getMeterName() {
            return meterName;
        }
    }

}
