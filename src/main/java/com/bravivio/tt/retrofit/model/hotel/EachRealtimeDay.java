/*
 * Holds a result envelope whose Content gathers dining figures: guests, tables, boxes, revenue
 * with settled and unsettled parts, attendance, open rate, average cost and a department id.
 * Fields keep exactly what is set, and none is derived from another. Compared with the
 * EachRealtime content, it adds guest, avgCost, deptId, preCapitalGdp and attendanceNumber. It
 * drops periodName, dinersGuest, dutyNumber and unsettledGuest.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class EachRealtimeDay {

    private int code;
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
         * attendance is a float while attendanceNumber is a string; the two are stored separately
         * and not kept in step.
         */
        private float attendance;
        private String attendanceNumber;
        /**
         * avgCost, like revenue and the box figures, is a string, so arithmetic with the int guest
         * count needs parsing first.
         */
        private String avgCost;
        private String boxGuest;
        private String boxNum;
        private String boxRevenue;
        private int containerGuest;
        /**
         * deptId has a getter but no setter, so through this class's methods it keeps its default
         * value of 0.
         */
        private int deptId;
        /**
         * Unset int counts read 0, which looks the same as a real zero through the getters.
         */
        private int guest;
        private float openRate;
        private int openTable;
        private String preCapitalGdp;
        /**
         * revenue, settledRevenue and unsettledRevenue are separate strings; this class does not
         * make the parts sum to revenue.
         */
        private String revenue;
        private String settledRevenue;
        /**
         * settledTable and unsettledTable are ints set independently of openTable.
         */
        private int settledTable;
        private String unsettledRevenue;
        private int unsettledTable;

        public int getDeptId() {
            return deptId;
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

        public float getAttendance() {
            return attendance;
        }

        public void setAttendance(float attendance) {
            this.attendance = attendance;
        }

        public int getContainerGuest() {
            return containerGuest;
        }

        public void setContainerGuest(int containerGuest) {
            this.containerGuest = containerGuest;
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

        public String getAvgCost() {
            return avgCost;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public int getGuest() {
            return guest;
        }

        public void setGuest(int guest) {
            this.guest = guest;
        }

        public float getOpenRate() {
            return openRate;
        }

        public void setOpenRate(float openRate) {
            this.openRate = openRate;
        }

        public int getOpenTable() {
            return openTable;
        }

        public void setOpenTable(int openTable) {
            this.openTable = openTable;
        }

        public String getRevenue() {
            return revenue;
        }

        public void setRevenue(String revenue) {
            this.revenue = revenue;
        }

        public String getSettledRevenue() {
            return settledRevenue;
        }

        public void setSettledRevenue(String settledRevenue) {
            this.settledRevenue = settledRevenue;
        }

        public int getSettledTable() {
            return settledTable;
        }

        public void setSettledTable(int settledTable) {
            this.settledTable = settledTable;
        }

        public String getUnsettledRevenue() {
            return unsettledRevenue;
        }

        public void setUnsettledRevenue(String unsettledRevenue) {
            this.unsettledRevenue = unsettledRevenue;
        }

        public int getUnsettledTable() {
            return unsettledTable;
        }

        public void setUnsettledTable(int unsettledTable) {
            this.unsettledTable = unsettledTable;
        }
    }
}
