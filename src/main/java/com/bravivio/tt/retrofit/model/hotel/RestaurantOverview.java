/*
 * Models a response whose content holds summary figures, a chart, and a list of per-type revenue
 * pairs. The chart has an xaxis label list and a list of Series, each a name with Float values.
 * typeNameRevenueList pairs a typeName with a revenue, both as Strings. Fields are private and
 * have no setter, so callers only read them.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestaurantOverview {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String attendanceNumber;
        private Content.ChartData chartData;
        private int deptId;
        private double finishRate;
        private String preCapitalGdp;
        private String revenue;
        private String totalFee;
        private String totalRate;
        private List<Content.Revenue> typeNameRevenueList;

        public String getAttendanceNumber() {
            return attendanceNumber;
        }

        public Content.ChartData getChartData() {
            return chartData;
        }

        public int getDeptId() {
            return deptId;
        }

        public double getFinishRate() {
            return finishRate;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public String getRevenue() {
            return revenue;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTotalRate() {
            return totalRate;
        }

        public List<Content.Revenue> getTypeNameRevenueList() {
            return typeNameRevenueList;
        }

        public static class ChartData {
            private List<Content.ChartData.Series> series;
            /**
             * Typed as List, unlike the ArrayList xaxis in RestOverview, so any List
             * implementation fits here.
             */
            private List<String> xaxis;

            public List<Content.ChartData.Series> getSeries() {
                return series;
            }

            public List<String> getXaxis() {
                return xaxis;
            }

            public static class Series {
                /**
                 * Boxed Float entries can be null, and unboxing a null one to float throws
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


        /**
         * Both fields are Strings, so summing revenues across the list needs parsing first.
         */
        public static class Revenue {
            private String revenue;
            private String typeName;

            public String getRevenue() {
                return revenue;
            }

            public String getTypeName() {
                return typeName;
            }
        }

    }

}
