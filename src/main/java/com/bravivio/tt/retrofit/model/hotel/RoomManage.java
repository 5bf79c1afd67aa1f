/*
 * Models a room management response: a Content with revenue and occupancy figures for one deptId,
 * plus three CommonChart objects. The getters for revPAR, roomRateAvg and roomRevTotal use
 * TextUtils.isEmpty, so both null and an empty string come back as "--". attendanceNumber and
 * preCapitalGdp get no such default and may return null. Floats such as occPercentage, percentage
 * and roomGrowthRate, and the int deptId, read 0 when never set.
 */
package com.bravivio.tt.retrofit.model.hotel;

import android.text.TextUtils;

public class RoomManage {

    private Content content;
    private String message;
    private int code;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class Content {

        private String attendanceNumber;
        /**
         * avgChart, occChart and roomRevChart share one type and may each be null; their getters
         * return them without a default.
         */
        private CommonChart avgChart;
        private int deptId;
        private CommonChart occChart;
        /**
         * occPctInclOoo and occPercentage are separate floats, so a caller must choose which one
         * it shows.
         */
        private float occPctInclOoo;

        private float occPercentage;
        private float percentage;
        private String preCapitalGdp;
        private String revPAR;
        private float roomGrowthRate;
        private String roomRateAvg;
        private CommonChart roomRevChart;
        private String roomRevTotal;

        public float getOccPctInclOoo() {
            return occPctInclOoo;
        }

        public void setOccPctInclOoo(float occPctInclOoo) {
            this.occPctInclOoo = occPctInclOoo;
        }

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

        public String getRevPAR() {
            // For example, null or "" returns "--", while "0" is returned as is.
            return TextUtils.isEmpty(revPAR) ? "--" : revPAR;
        }

        public void setRevPAR(String revPAR) {
            this.revPAR = revPAR;
        }

        public float getPercentage() {
            return percentage;
        }

        public void setPercentage(float percentage) {
            this.percentage = percentage;
        }

        public CommonChart getAvgChart() {
            return avgChart;
        }

        public void setAvgChart(CommonChart avgChart) {
            this.avgChart = avgChart;
        }

        public CommonChart getOccChart() {
            return occChart;
        }

        public void setOccChart(CommonChart occChart) {
            this.occChart = occChart;
        }

        public float getOccPercentage() {
            return occPercentage;
        }

        public void setOccPercentage(float occPercentage) {
            this.occPercentage = occPercentage;
        }

        public float getRoomGrowthRate() {
            return roomGrowthRate;
        }

        public void setRoomGrowthRate(float roomGrowthRate) {
            this.roomGrowthRate = roomGrowthRate;
        }


        public String getRoomRateAvg() {
            // Uses isEmpty rather than a null test, so it differs from
            // RoomAnalysisIndicator.RoomRateAvg, where "" is returned unchanged.
            return TextUtils.isEmpty(roomRateAvg) ? "--" : roomRateAvg;
        }

        public void setRoomRateAvg(String roomRateAvg) {
            this.roomRateAvg = roomRateAvg;
        }

        public CommonChart getRoomRevChart() {
            return roomRevChart;
        }

        public void setRoomRevChart(CommonChart roomRevChart) {
            this.roomRevChart = roomRevChart;
        }


        public String getRoomRevTotal() {
            // Same isEmpty rule as getRevPAR, so a blank total and a missing total both display as
            // "--".
            return TextUtils.isEmpty(roomRevTotal) ? "--" : roomRevTotal;
        }

        public void setRoomRevTotal(String roomRevTotal) {
            this.roomRevTotal = roomRevTotal;
        }

    }
}
