/*
 * Holds a response for hall operation figures: a numeric code, a message and a Content object.
 * Content holds metrics such as attendance, guests, open rate, open tables, per-head spend,
 * per-table revenue and turnover rate. Most metrics carry chain and year-on-year ratio floats, and
 * four carry a CommonChart. The class only stores and returns values, with no computation,
 * validation or defaults beyond Java's zero and null.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class HallsOperation {

    /**
     * Reads 0 until set, the same as an explicit 0 code.
     */
    private int code;
    private String message;
    /**
     * Null until setContent is called. Callers must check it before reading any metric.
     */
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
     * Groups seven metrics that each have a ChainRatio and a YearOnYear partner: attendance,
     * guest, openRate, openTable, perConsume, perTableRevenue and turnoverRate. containerGuest has
     * no ratio partners, and only attendance, openRate, perConsume and turnoverRate have a chart
     * field.
     */
    public static class Content {

        /**
         * All floats here are primitives, so any metric never set reads 0.0. An absent value
         * cannot be told apart from a real zero.
         */
        private float attendance;
        private float attendanceChainRatio;
        /**
         * The chart for the attendance metric is named attendanceRateChart, and its accessors are
         * getAttendanceRateChart and setAttendanceRateChart, not getAttendanceChart.
         */
        private CommonChart attendanceRateChart;
        private float attendanceYearOnYear;
        /**
         * containerGuest, guest and openTable are ints rather than floats, so fractional values
         * cannot be held in them.
         */
        private int containerGuest;
        private int guest;
        private float guestChainRatio;
        private float guestYearOnYear;
        private float openRate;
        private float openRateChainRatio;
        /**
         * Chart fields stay null until set, unlike the float metrics beside them, so chart
         * consumers need a null check.
         */
        private CommonChart openRateChart;
        private float openRateYearOnYear;
        /**
         * The int openTable is paired with float ratio fields, so the ratios keep decimals even
         * though the count is whole.
         */
        private int openTable;
        private float openTableChainRatio;
        private float openTableYearOnYear;
        /**
         * No code here derives per-head spend from guests or revenue. Each value is independent
         * and may disagree with the others.
         */
        private float perConsume;
        private float perConsumeChainRatio;
        private CommonChart perConsumeChart;
        private float perConsumeYearOnYear;
        /**
         * perTableRevenue has ratio fields but no chart field, so a view wanting its chart has
         * nothing to read here.
         */
        private float perTableRevenue;
        private float perTableRevenueChainRatio;
        private float perTableRevenueYearOnYear;
        /**
         * turnoverRate is stored as given. Nothing relates it to openTable or guest.
         */
        private float turnoverRate;
        private float turnoverRateChainRatio;
        private CommonChart turnoverRateChart;
        private float turnoverRateYearOnYear;

        public float getAttendance() {
            return attendance;
        }

        public void setAttendance(float attendance) {
            this.attendance = attendance;
        }

        public float getAttendanceChainRatio() {
            return attendanceChainRatio;
        }

        public void setAttendanceChainRatio(float attendanceChainRatio) {
            this.attendanceChainRatio = attendanceChainRatio;
        }

        public CommonChart getAttendanceRateChart() {
            return attendanceRateChart;
        }

        public void setAttendanceRateChart(CommonChart attendanceRateChart) {
            this.attendanceRateChart = attendanceRateChart;
        }

        public float getAttendanceYearOnYear() {
            return attendanceYearOnYear;
        }

        public void setAttendanceYearOnYear(float attendanceYearOnYear) {
            this.attendanceYearOnYear = attendanceYearOnYear;
        }

        public int getContainerGuest() {
            return containerGuest;
        }

        public void setContainerGuest(int containerGuest) {
            this.containerGuest = containerGuest;
        }

        public int getGuest() {
            return guest;
        }

        public void setGuest(int guest) {
            this.guest = guest;
        }

        public float getGuestChainRatio() {
            return guestChainRatio;
        }

        public void setGuestChainRatio(float guestChainRatio) {
            this.guestChainRatio = guestChainRatio;
        }

        public float getGuestYearOnYear() {
            return guestYearOnYear;
        }

        public void setGuestYearOnYear(float guestYearOnYear) {
            this.guestYearOnYear = guestYearOnYear;
        }

        public float getOpenRate() {
            return openRate;
        }

        public void setOpenRate(float openRate) {
            this.openRate = openRate;
        }

        public float getOpenRateChainRatio() {
            return openRateChainRatio;
        }

        public void setOpenRateChainRatio(float openRateChainRatio) {
            this.openRateChainRatio = openRateChainRatio;
        }

        public CommonChart getOpenRateChart() {
            return openRateChart;
        }

        public void setOpenRateChart(CommonChart openRateChart) {
            this.openRateChart = openRateChart;
        }

        public float getOpenRateYearOnYear() {
            return openRateYearOnYear;
        }

        public void setOpenRateYearOnYear(float openRateYearOnYear) {
            this.openRateYearOnYear = openRateYearOnYear;
        }

        public int getOpenTable() {
            return openTable;
        }

        public void setOpenTable(int openTable) {
            this.openTable = openTable;
        }

        public float getOpenTableChainRatio() {
            return openTableChainRatio;
        }

        public void setOpenTableChainRatio(float openTableChainRatio) {
            this.openTableChainRatio = openTableChainRatio;
        }

        public float getOpenTableYearOnYear() {
            return openTableYearOnYear;
        }

        public void setOpenTableYearOnYear(float openTableYearOnYear) {
            this.openTableYearOnYear = openTableYearOnYear;
        }

        public float getPerConsume() {
            return perConsume;
        }

        public void setPerConsume(float perConsume) {
            this.perConsume = perConsume;
        }

        public float getPerConsumeChainRatio() {
            return perConsumeChainRatio;
        }

        public void setPerConsumeChainRatio(float perConsumeChainRatio) {
            this.perConsumeChainRatio = perConsumeChainRatio;
        }

        public CommonChart getPerConsumeChart() {
            return perConsumeChart;
        }

        public void setPerConsumeChart(CommonChart perConsumeChart) {
            this.perConsumeChart = perConsumeChart;
        }

        public float getPerConsumeYearOnYear() {
            return perConsumeYearOnYear;
        }

        public void setPerConsumeYearOnYear(float perConsumeYearOnYear) {
            this.perConsumeYearOnYear = perConsumeYearOnYear;
        }

        public float getPerTableRevenue() {
            return perTableRevenue;
        }

        public void setPerTableRevenue(float perTableRevenue) {
            this.perTableRevenue = perTableRevenue;
        }

        public float getPerTableRevenueChainRatio() {
            return perTableRevenueChainRatio;
        }

        public void setPerTableRevenueChainRatio(float perTableRevenueChainRatio) {
            this.perTableRevenueChainRatio = perTableRevenueChainRatio;
        }

        public float getPerTableRevenueYearOnYear() {
            return perTableRevenueYearOnYear;
        }

        public void setPerTableRevenueYearOnYear(float perTableRevenueYearOnYear) {
            this.perTableRevenueYearOnYear = perTableRevenueYearOnYear;
        }

        public float getTurnoverRate() {
            return turnoverRate;
        }

        public void setTurnoverRate(float turnoverRate) {
            this.turnoverRate = turnoverRate;
        }

        public float getTurnoverRateChainRatio() {
            return turnoverRateChainRatio;
        }

        public void setTurnoverRateChainRatio(float turnoverRateChainRatio) {
            this.turnoverRateChainRatio = turnoverRateChainRatio;
        }

        public CommonChart getTurnoverRateChart() {
            return turnoverRateChart;
        }

        public void setTurnoverRateChart(CommonChart turnoverRateChart) {
            this.turnoverRateChart = turnoverRateChart;
        }

        /**
         * Returns the stored primitive. Like every float getter here, it gives 0.0 when the value
         * was never set.
         */
        public float getTurnoverRateYearOnYear() {
            return turnoverRateYearOnYear;
        }

        public void setTurnoverRateYearOnYear(float turnoverRateYearOnYear) {
            this.turnoverRateYearOnYear = turnoverRateYearOnYear;
        }


    }
}
