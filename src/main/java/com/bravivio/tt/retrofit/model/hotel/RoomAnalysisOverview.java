/*
 * Models a room analysis revenue overview response: a code, a message, and a Content holding
 * revenue totals, a rate, a percentage and a list of RoomAnalysisTrend points for a chart. No
 * getter here substitutes a placeholder, so string totals and the charts list may be null, and
 * callers must supply any "--" themselves. totalRate is a float and percentage a double, and both
 * read 0 when never set.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

/**
 * @Description：房务分析 - 营收概况
 **/

public class RoomAnalysisOverview {

    private int code;
    private Content content;
    private String message;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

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

    public static class Content {
        private String totalFee;//全部费用
        private float totalRate;
        private String attendanceNumber;//出勤人数
        private String preCapitalGdp;

        /**
         * roomIncomeTotal, rent and extraMoney are kept as strings, so adding them together
         * requires parsing first; no numeric form is exposed.
         */
        private String roomIncomeTotal;
        private String rent;
        private double percentage;
        private String extraMoney;
        private List<RoomAnalysisTrend> charts;//趋势图

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public float getTotalRate() {
            return totalRate;
        }

        public void setTotalRate(float totalRate) {
            this.totalRate = totalRate;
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
         * Each entry pairs income and oldIncome values for one x-axis label. Returns null if the
         * payload had no list.
         */
        public List<RoomAnalysisTrend> getCharts() {
            return charts;
        }

        public void setCharts(List<RoomAnalysisTrend> charts) {
            this.charts = charts;
        }

        public String getExtraMoney() {
            return extraMoney;
        }

        public void setExtraMoney(String extraMoney) {
            this.extraMoney = extraMoney;
        }

        public double getPercentage() {
            return percentage;
        }

        public void setPercentage(double percentage) {
            this.percentage = percentage;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }

        public String getRoomIncomeTotal() {
            return roomIncomeTotal;
        }

        public void setRoomIncomeTotal(String roomIncomeTotal) {
            this.roomIncomeTotal = roomIncomeTotal;
        }
    }
}
