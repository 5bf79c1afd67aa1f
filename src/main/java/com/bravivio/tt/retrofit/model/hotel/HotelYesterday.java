/*
 * Holds a daily hotel summary response: a numeric code, a message and a Content object. Content
 * holds revenue figures, rates, a department id, a statistics date, a CommonPieData pie and a list
 * of CommonFeeListBean entries. Some numbers are Strings and others are primitive floats, so
 * callers parse the text ones themselves. A nested PieDataVo class wraps a list of PieContent but
 * is separate from the pieDataVo field's type.
 */
package com.bravivio.tt.retrofit.model.hotel;

import com.bravivio.tt.retrofit.model.hotel.common.CommonFeeListBean;
import com.bravivio.tt.retrofit.model.hotel.common.CommonPieData;

import java.util.List;

public class HotelYesterday {

    /**
     * Reads 0 until set. message and content stay null until set.
     */
    private int code;
    private String message;
    private Content content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Content mixes text fields, such as revenue, attendanceNumber and statisticsDate, with float
     * fields that default to 0.0. Missing text values show up as null, while missing floats show
     * up as 0.
     */
    public static class Content {

        private String attendanceNumber;
        private float growthRate;
        private String preCapitalGdp;
        /**
         * This field is typed CommonPieData, not the nested PieDataVo class declared below, even
         * though it shares the name.
         */
        private CommonPieData pieDataVo;
        private String revenue;
        /**
         * Returned by reference and null until set. Edits made through getRevenueList change this
         * object's list.
         */
        private List<CommonFeeListBean> revenueList;
        /**
         * Kept as text, with no date parsing or format checking here.
         */
        private String statisticsDate;
        /**
         * An int that reads 0 when never set.
         */
        private int deptId;
        private float finishRate;
        /**
         * Room, rest and other revenue are floats, but the overall revenue is a String. Nothing
         * here checks that the parts sum to the total.
         */
        private float otherRevenue;
        private float restRevenue;
        private float roomRevenue;

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getAttendanceNumber() {
            return attendanceNumber;
        }

        public void setAttendanceNumber(String attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        /**
         * Declared among the methods but still an ordinary instance field, null until setTotalRate
         * is called.
         */
        private String totalRate;

        public String getTotalRate() {
            return totalRate;
        }

        public void setTotalRate(String totalRate) {
            this.totalRate = totalRate;
        }

        public CommonPieData getPieDataVo() {
            return pieDataVo;
        }

        public void setPieDataVo(CommonPieData pieDataVo) {
            this.pieDataVo = pieDataVo;
        }

        public List<CommonFeeListBean> getRevenueList() {
            return revenueList;
        }

        public void setRevenueList(List<CommonFeeListBean> revenueList) {
            this.revenueList = revenueList;
        }

        public float getFinishRate() {
            return finishRate;
        }

        public void setFinishRate(float finishRate) {
            this.finishRate = finishRate;
        }

        public float getGrowthRate() {
            return growthRate;
        }

        public void setGrowthRate(float growthRate) {
            this.growthRate = growthRate;
        }

        public float getOtherRevenue() {
            return otherRevenue;
        }

        public void setOtherRevenue(float otherRevenue) {
            this.otherRevenue = otherRevenue;
        }

        public float getRestRevenue() {
            return restRevenue;
        }

        public void setRestRevenue(float restRevenue) {
            this.restRevenue = restRevenue;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public float getRoomRevenue() {
            return roomRevenue;
        }

        public void setRoomRevenue(float roomRevenue) {
            this.roomRevenue = roomRevenue;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }

        /**
         * A static nested holder for a list of PieContent. Being static, it can be created without
         * a Content instance, and nothing in Content refers to it.
         */
        public static class PieDataVo {
            private List<PieContent> data;

            public List<PieContent> getData() {
                return data;
            }

            public void setData(List<PieContent> data) {
                this.data = data;
            }
        }
    }
}
