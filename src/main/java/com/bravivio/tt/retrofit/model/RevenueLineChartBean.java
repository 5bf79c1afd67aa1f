/*
 * Holds line-chart data: content.xaxis gives the labels, and content.series gives named lists of
 * Integer points, plus two int warning fields. Nothing here checks that each series has as many
 * points as there are labels. An unset warning value reads 0.
 */
package com.bravivio.tt.retrofit.model;

import java.util.List;

public class RevenueLineChartBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.SeriesDTO> series;
        private int warningThreshold;
        private int warningThresholdUnit;
        private List<String> xaxis;

        public List<ContentDTO.SeriesDTO> getSeries() {
            return series;
        }

        public int getWarningThreshold() {
            return warningThreshold;
        }

        public int getWarningThresholdUnit() {
            return warningThresholdUnit;
        }

        public List<String> getXaxis() {
            return xaxis;
        }

        public static class SeriesDTO {
            /**
             * The Integer elements can be null, and unboxing a null into an int throws
             * NullPointerException.
             */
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
