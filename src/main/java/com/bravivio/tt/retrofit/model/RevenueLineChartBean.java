package com.bravivio.tt.retrofit.model;

import java.util.List;

public class RevenueLineChartBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentDTO.SeriesDTO> series;
        private String warningThreshold;
        private String warningThresholdUnit;
        private List<String> xaxis;

        public List<ContentDTO.SeriesDTO> getSeries() {
            return series;
        }

        public String getWarningThreshold() {
            return warningThreshold;
        }

        public String getWarningThresholdUnit() {
            return warningThresholdUnit;
        }

        public List<String> getXaxis() {
            return xaxis;
        }
    }


    public static class ContentDTO {

        public static class SeriesDTO {
            private List<Integer> data;
            private String name;

            public List<Integer> getData() {
                return data;
            }

            public String getName() {
                return name;
            }
        }

    }

}
