/*
 * Holds content with headline figures and a chart. chainRatio, totalRevenue, yearOnYear and
 * yearlyFinishRate are text, while monthlyFinishRate and performanceId are ints, so the two finish
 * rates come in different types. The chart has xaxis labels and a list of named series, each
 * carrying a list of Float data.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class PerformanceOverviewBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private String chainRatio;
        private ContentDTO.ChartDataDTO chartData;
        /**
         * Holds whole numbers only, and reads 0 when absent, the same as a real zero.
         */
        private int monthlyFinishRate;
        private int performanceId;
        private String totalRevenue;
        private String yearOnYear;
        private String yearlyFinishRate;

        public String getChainRatio() {
            return chainRatio;
        }

        public ContentDTO.ChartDataDTO getChartData() {
            return chartData;
        }

        public int getMonthlyFinishRate() {
            return monthlyFinishRate;
        }

        public int getPerformanceId() {
            return performanceId;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public String getYearOnYear() {
            return yearOnYear;
        }

        public String getYearlyFinishRate() {
            return yearlyFinishRate;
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
                 * Boxed Float elements may be null, and unboxing one throws a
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

    }

}
