/*
 * Holds a status code, a message and one live snapshot of a restaurant. The snapshot covers box
 * counts and revenue, overall and period revenue, open tables, average spend, unsettled guests,
 * open rate, attendance, staffing and an update time. Every content field except openRate and
 * attendance is a string, returned exactly as set, so null means it was never set. Getters and
 * setters are independent, with no rules across fields; no total is checked against the parts it
 * might cover.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RestMonitor {

    private int code;
    /**
     * Null until setContent runs, so every read of a figure needs a null check on this first.
     */
    private Content content;
    private String message;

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

    public static class Content {

        /**
         * The box figures are grouped together: guest count, number of boxes and revenue, each
         * kept as text.
         */
        private String boxGuest;
        private String boxNum;
        private String boxRevenue;
        private String revenue;
        /**
         * A text count with no numeric check; a caller that parses it must handle null and
         * non-numeric input.
         */
        private String unsettledGuest;
        private String openTable;
        private String avgCost;
        /**
         * A timestamp kept as text; no format is defined or enforced here.
         */
        private String updateTime;
        /**
         * These two floats default to 0.0f when unset, while the string fields default to null. A
         * missing rate therefore looks like a zero rate.
         */
        private float openRate;
        private float attendance;
        /**
         * This headcount pair is stored as strings and is separate from the float attendance
         * above. Nothing here keeps them consistent.
         */
        private String attendanceNumber;
        private String dutyNumber;
        private String preCapitalGdp;

        /**
         * These are more revenue and guest aggregates. restRev is returned raw here, so an empty
         * value stays empty and does not become the "--" placeholder that RestComplex returns.
         */
        private String periodRevenue;
        private String restRev;
        private String totalRevenue;
        private String totalGuest;

        public String getTotalGuest() {
            return totalGuest;
        }

        public void setTotalGuest(String totalGuest) {
            this.totalGuest = totalGuest;
        }

        public String getTotalRevenue() {
            return totalRevenue;
        }

        public void setTotalRevenue(String totalRevenue) {
            this.totalRevenue = totalRevenue;
        }

        public String getRestRev() {
            return restRev;
        }

        public void setRestRev(String restRev) {
            this.restRev = restRev;
        }

        public String getPeriodRevenue() {
            return periodRevenue;
        }

        public void setPeriodRevenue(String periodRevenue) {
            this.periodRevenue = periodRevenue;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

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

        public float getOpenRate() {
            return openRate;
        }

        public void setOpenRate(float openRate) {
            this.openRate = openRate;
        }

        public float getAttendance() {
            return attendance;
        }

        public void setAttendance(float attendance) {
            this.attendance = attendance;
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

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getUnsettledGuest() {
            return unsettledGuest;
        }

        public void setUnsettledGuest(String unsettledGuest) {
            this.unsettledGuest = unsettledGuest;
        }

        public String getOpenTable() {
            return openTable;
        }

        public void setOpenTable(String openTable) {
            this.openTable = openTable;
        }

        public String getAvgCost() {
            return avgCost;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
