package com.bravivio.tt.retrofit.model;

import java.util.List;

public class SalesOverviewBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private ContentDTO.ChartDataDTO chartData;
        private List<ContentBean.FieldDataListBean> fieldDataList;

        public ContentDTO.ChartDataDTO getChartData() {
            return chartData;
        }

        public List<ContentBean.FieldDataListBean> getFieldDataList() {
            return fieldDataList;
        }

        public static class FieldDataListBean {
            private String name;
            private String returnType;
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


    public static class ContentDTO {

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

    }

}
