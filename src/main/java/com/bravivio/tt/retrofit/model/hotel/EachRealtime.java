/*
 * Holds a result envelope whose Content gives dining figures under a period name: guest, table and
 * box counts, revenue split into settled and unsettled parts, attendance and open rate. Each value
 * is only stored and returned; the class does not check that parts add up to totals or that rates
 * match counts. Field types vary between int, float and string, so callers must know which is
 * which.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class EachRealtime {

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
         * attendance and openRate are floats whose scale is not fixed here, and they are not
         * recomputed from openTable or any guest count.
         */
        private float attendance;
        /**
         * Box figures are strings while container, diner and unsettled guest counts are ints, so
         * totalling guests across them needs boxGuest parsed first.
         */
        private String boxGuest;
        private String boxNum;
        private String boxRevenue;
        /**
         * Int counts read 0 when never set, so an unset count and a true zero look the same
         * through the getters.
         */
        private int containerGuest;
        private int dinersGuest;
        /**
         * dutyNumber is a string, unlike the int counts beside it.
         */
        private String dutyNumber;
        private float openRate;
        private int openTable;
        private String periodName;
        /**
         * revenue, settledRevenue and unsettledRevenue are three separate strings; nothing here
         * keeps revenue equal to the sum of the other two.
         */
        private String revenue;
        private String settledRevenue;
        /**
         * settledTable and unsettledTable are ints stored independently of openTable, so this
         * class does not tie their sum to it.
         */
        private int settledTable;
        private int unsettledGuest;
        private String unsettledRevenue;
        private int unsettledTable;

        public int getDinersGuest() {
            return dinersGuest;
        }

        public void setDinersGuest(int dinersGuest) {
            this.dinersGuest = dinersGuest;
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

        public String getPeriodName() {
            return periodName;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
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

        public int getUnsettledGuest() {
            return unsettledGuest;
        }

        public void setUnsettledGuest(int unsettledGuest) {
            this.unsettledGuest = unsettledGuest;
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
