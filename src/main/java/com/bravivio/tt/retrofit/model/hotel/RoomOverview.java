/*
 * Holds a result made of an integer code, a message and one Content object of hotel room
 * statistics, all kept as strings. Six of the Content getters replace a null field with the string
 * "0 " (a zero followed by a space), so those values can be shown without a null check. The other
 * four getters return the field as stored, null included. Setting a field to null is allowed and
 * brings back that fallback on the next read.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class RoomOverview {

    private String message;
    private int code;
    /**
     * Null until set, and no fallback exists at this level, so callers must check it before
     * reading any Content value.
     */
    private Content content;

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

        private String revPAR;
        private String occPercentage;
        private String averageRate;
        private String availableRoom;
        private String roomRevenue;
        private String statisticsDate;
        private String occPctInclOoo;
        private String preCapitalGdp;

        private String attendanceNumber;
        private String dutyNumber;


        public String getAvailableRoom() {
            return availableRoom;
        }

        public void setAvailableRoom(String availableRoom) {
            this.availableRoom = availableRoom;
        }

        /**
         * A null value, whether never set or set to null, reads as "0 ". An empty string is
         * returned as is, because only null is checked.
         */
        public String getOccPctInclOoo() {
            return occPctInclOoo != null ? occPctInclOoo : "0 ";
        }

        public void setOccPctInclOoo(String occPctInclOoo) {
            this.occPctInclOoo = occPctInclOoo;
        }

        /**
         * Unlike the percentage, rate and revenue getters, this one returns null when the field is
         * unset.
         */
        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        public String getAverageRate() {
            return averageRate != null ? averageRate : "0 ";
        }

        public void setAverageRate(String averageRate) {
            this.averageRate = averageRate;
        }

        public String getOccPercentage() {
            return occPercentage != null ? occPercentage : "0 ";
        }

        public void setOccPercentage(String occPercentage) {
            this.occPercentage = occPercentage;
        }

        public String getRevPAR() {
            return revPAR != null ? revPAR : "0 ";
        }

        public void setRevPAR(String revPAR) {
            this.revPAR = revPAR;
        }

        public String getRoomRevenue() {
            return roomRevenue != null ? roomRevenue : "0 ";
        }

        public void setRoomRevenue(String roomRevenue) {
            this.roomRevenue = roomRevenue;
        }

        public String getStatisticsDate() {
            return statisticsDate != null ? statisticsDate : "0 ";
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }

        /**
         * Attendance and duty numbers have no fallback and are strings, so a caller doing
         * arithmetic must parse them and handle null.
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
    }




}
