/*
 * Read-only tree rooted at content, which holds headline values (attendance number, dept id,
 * revenue, finish rate, per-capita value, total fee and rate), a chart with xaxis labels and named
 * Float series, a pie wrapper over PieContent items, and a revenue list of CommonFeeListBean items
 * from the common subpackage. Chart and pie data sit one level below content, so each getter on
 * the way can return null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import java.util.List;

public class HotelIncomeProfileBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private int attendanceNumber;
        private ContentDTO.ChartDataDTO chartData;
        private int deptId;
        /**
         * The finish rate is a boxed Double and can be null, while preCapitalGdp is a primitive
         * double that reads 0.0 when unset; unboxing a null finishRate throws
         * NullPointerException.
         */
        private Double finishRate;
        private ContentDTO.PieDataVoDTO pieDataVo;
        private double preCapitalGdp;
        /**
         * Revenue, totalFee and totalRate are strings and need parsing before any arithmetic.
         */
        private String revenue;
        /**
         * CommonFeeListBean is imported from the common subpackage, so changes to that class
         * affect this list's contents.
         */
        private List<CommonFeeListBean> revenueList;
        private String totalFee;
        private String totalRate;

        public int getAttendanceNumber() {
            return attendanceNumber;
        }

        public ContentDTO.ChartDataDTO getChartData() {
            return chartData;
        }

        public int getDeptId() {
            return deptId;
        }

        public Double getFinishRate() {
            return finishRate;
        }

        public ContentDTO.PieDataVoDTO getPieDataVo() {
            return pieDataVo;
        }

        public double getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public String getRevenue() {
            return revenue;
        }

        public List<CommonFeeListBean> getRevenueList() {
            return revenueList;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTotalRate() {
            return totalRate;
        }

        public static class ChartDataDTO {
            private List<ContentDTO.ChartDataDTO.SeriesDTO> series;
            /**
             * The xaxis is a List here, while HotelIncomeOpenRateEnergyBean declares the same
             * field as ArrayList, so code shared across both sees different static types.
             */
            private List<String> xaxis;

            public List<ContentDTO.ChartDataDTO.SeriesDTO> getSeries() {
                return series;
            }

            public List<String> getXaxis() {
                return xaxis;
            }

            public static class SeriesDTO {
                /**
                 * Elements are boxed Floats, so a null element throws NullPointerException when it
                 * is unboxed.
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


        public static class PieDataVoDTO {
            /**
             * PieContent resolves within this package; the wrapper adds one level, so pieDataVo
             * must be checked for null before its data is read.
             */
            private List<PieContent> data;

            public List<PieContent> getData() {
                return data;
            }
        }

    }

}
