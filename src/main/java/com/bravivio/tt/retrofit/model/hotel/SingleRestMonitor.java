/*
 * Monitoring reply for a single department. It has a code, a message and a Content holding period
 * and total revenue, box figures, attendance and table counts. Rates are floats, one count is an
 * int, and most money and headcount figures are strings, so nothing here adds up, rounds or
 * formats values.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class SingleRestMonitor {

    /**
     * code reads as 0 when unset and content as null, so callers should check content first.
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

    /**
     * Per-department figures, keyed by deptId, which defaults to 0 when unset.
     */
    public static class Content {

        private int deptId;
        /**
         * Revenue and cost fields stay strings, so values such as "1,200.00" keep their exact text
         * and cannot be summed without parsing.
         */
        private String periodRevenue;
        private String avgCost;
        private String totalRevenue;
        private String boxNum;
        /**
         * attendance and openRate are floats defaulting to 0.0. This class neither bounds nor
         * scales them.
         */
        private float attendance;
        private String preCapitalGdp;
        private String updateTime;
        private String unsettledGuest;

        /**
         * periodName labels the period that periodRevenue refers to. updateTime is a string that
         * is never parsed.
         */
        private String periodName;
        private String boxRevenue;
        private String boxGuest;
        private float openRate;
        /**
         * openTable is the only int count here. The box and guest counts are strings.
         */
        private int openTable;
        private String dutyNumber;
        private String attendanceNumber;

        /**
         * preCapitalGdp has a getter but no setter, and nothing in this class assigns it. It holds
         * whatever was written into the field directly, or null.
         */
        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        /**
         * attendanceNumber and dutyNumber are strings, unlike the float attendance rate.
         */
        public String getAttendanceNumber() {
            return attendanceNumber;
        }

        public void setAttendanceNumber(String attendanceNumber) {
            this.attendanceNumber = attendanceNumber;
        }

        public String getDutyNumber() {
            return dutyNumber;
        }

        public void setDutyNumber(String dutyNumber) {
            this.dutyNumber = dutyNumber;
        }

        public float getAttendance() {
            return attendance;
        }

        public void setAttendance(float attendance) {
            this.attendance = attendance;
        }

        public int getOpenTable() {
            return openTable;
        }

        public void setOpenTable(int openTable) {
            this.openTable = openTable;
        }

        public String getAvgCost() {
            return avgCost;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public String getBoxGuest() {
            return boxGuest;
        }

        public void setBoxGuest(String boxGuest) {
            this.boxGuest = boxGuest;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public void setBoxNum(String boxNum) {
            this.boxNum = boxNum;
        }

        public String getBoxRevenue() {
            return boxRevenue;
        }

        public void setBoxRevenue(String boxRevenue) {
            this.boxRevenue = boxRevenue;
        }

        public String getPeriodName() {
            return periodName;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(String totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        public float getOpenRate() {
            return openRate;
        }

        public void setOpenRate(float openRate) {
            this.openRate = openRate;
        }

        public String getPeriodRevenue() {
            return periodRevenue;
        }

        public void setPeriodRevenue(String periodRevenue) {
            this.periodRevenue = periodRevenue;
        }

        public String getUnsettledGuest() {
            return unsettledGuest;
        }

        public void setUnsettledGuest(String unsettledGuest) {
            this.unsettledGuest = unsettledGuest;
        }
    }
}
