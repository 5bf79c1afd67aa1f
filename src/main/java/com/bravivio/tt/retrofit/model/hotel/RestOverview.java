/*
 * Models a response whose content carries summary figures plus a chart. Most figures are Strings;
 * energyDeptId and finishRate are numeric. The chart splits into an xaxis list of labels and a
 * list of Series, each a name with a list of Float values. No setter or constructor exists, so
 * callers only read these fields. An unset object field reads null, an unset int reads 0 and an
 * unset double reads 0.0.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.ArrayList;
import java.util.List;

public class RestOverview {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private String attendanceNumber;
        private Content.ChartData chartData;
        private int energyDeptId;
        private double finishRate;
        private String hallRevenue;
        private String preCapitalGdp;
        private String privateRoomRevenue;
        private String revenue;
        private String totalFee;
        private String totalRate;

        public String getAttendanceNumber() {
            return attendanceNumber;
        }

        public Content.ChartData getChartData() {
            return chartData;
        }

        public int getEnergyDeptId() {
            return energyDeptId;
        }

        public double getFinishRate() {
            return finishRate;
        }

        public String getHallRevenue() {
            return hallRevenue;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public String getPrivateRoomRevenue() {
            return privateRoomRevenue;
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

        public static class ChartData {
            private List<Content.ChartData.Series> series;
            /**
             * Declared as ArrayList rather than List, so whatever fills this field must supply an
             * ArrayList, and callers get that concrete type back.
             */
            private ArrayList<String> xaxis;

            public List<Content.ChartData.Series> getSeries() {
                return series;
            }

            public ArrayList<String> getXaxis() {
                return xaxis;
            }

            public static class Series {
                /**
                 * Boxed Float entries may be null, and unboxing a null entry to float throws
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
