/*
 * Holds a sales overview reply. content.chartData gives xaxis labels and named series of Float
 * points, while content.fieldDataList gives name and value string pairs, each tagged with a
 * returnType string. This SeriesDTO holds Float points and RevenueLineChartBean's holds Integer
 * points, so the two are distinct types even though they share a name.
 */
package com.bravivio.tt.retrofit.model;

import java.util.List;

public class SalesOverviewBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private ContentDTO.ChartDataDTO chartData;
        private List<ContentDTO.FieldDataListDTO> fieldDataList;

        public ContentDTO.ChartDataDTO getChartData() {
            return chartData;
        }

        public List<ContentDTO.FieldDataListDTO> getFieldDataList() {
            return fieldDataList;
        }

        public static class ChartDataDTO {
            private List<ContentDTO.ChartDataDTO.SeriesDTO> series;
            private List<String> xaxis;

            public List<ContentDTO.ChartDataDTO.SeriesDTO> getSeries() {
                return series;
            }

            public List<String> getXaxis() {
                return xaxis;
            }

            public static class SeriesDTO {
                /**
                 * Float elements can be null, and unboxing a null into a float throws
                 * NullPointerException.
                 */
                private List<Float> data;
                private String name;

                public List<Float> getData() {
                    return data;
                }

                public String getName() {
                    return name;
                }
            }

        }


        public static class FieldDataListDTO {
            private String name;
            private String returnType;
            /**
             * value stays a string. Nothing in this class parses it according to returnType, so
             * any conversion happens in the code that reads it.
             */
            private String value;

            public String getName() {
                return name;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
