/*
 * Holds a response with a code, a message and a Content payload of room, staffing and revenue
 * figures stamped with an update time. Unlike RoomManage and RoomAnalysisIndicator, none of its
 * getters substitutes a placeholder, so every string may come back null and callers must format it
 * themselves. Counts and rates use primitive int and float, which stay 0 when never set. A missing
 * value therefore cannot be told apart from a real zero.
 */
package com.bravivio.tt.retrofit.model.hotel;

/**
 * 实时业绩
 */

public class RoomActual {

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
        private int cleanerForecast;/*清扫间预估 int*/
        private String roomRevForecast;/*营收预估 string*/
        private String attendanceNumber;/*出勤人数 string*/
        private String dutyNumber;/*值勤人数 string*/
        private String availableRoom;/*可用房数 string*/

        /**
         * occPctInclOoo and occPercentage are separate floats filled independently, so a caller
         * must pick the one its screen needs; nothing here keeps them in step.
         */
        private float occPctInclOoo;/*入住率*/
        private String preCapitalGdp;

        private float occPercentage;/*入住率*/
        /**
         * revPAR and roomRateAvg are strings with no empty check here, unlike RoomManage, which
         * maps a null or empty value to "--".
         */
        private String revPAR;
        private String roomRateAvg;/*平均房费*/

        /**
         * sellAvailable and cleanerForecast are ints while availableRoom is a string, so room
         * counts from this payload arrive in two types. The ints read 0 when absent, and the
         * string reads null.
         */
        private int sellAvailable;/*最多可售房数 int*/
        /**
         * Stored exactly as received; no parsing or time zone handling happens in this class.
         */
        private String updateTime;/*更新时间*/

        public String getAvailableRoom() {
            return availableRoom;
        }

        public void setAvailableRoom(String availableRoom) {
            this.availableRoom = availableRoom;
        }

        public float getOccPctInclOoo() {
            return occPctInclOoo;
        }

        public void setOccPctInclOoo(float occPctInclOoo) {
            this.occPctInclOoo = occPctInclOoo;
        }

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        public int getCleanerForecast() {
            return cleanerForecast;
        }

        public void setCleanerForecast(int cleanerForecast) {
            this.cleanerForecast = cleanerForecast;
        }

        public float getOccPercentage() {
            return occPercentage;
        }

        public void setOccPercentage(float occPercentage) {
            this.occPercentage = occPercentage;
        }

        public String getRevPAR() {
            return revPAR;
        }

        public void setRevPAR(String revPAR) {
            this.revPAR = revPAR;
        }

        public String getRoomRateAvg() {
            return roomRateAvg;
        }

        public void setRoomRateAvg(String roomRateAvg) {
            this.roomRateAvg = roomRateAvg;
        }

        public String getRoomRevForecast() {
            return roomRevForecast;
        }

        public void setRoomRevForecast(String roomRevForecast) {
            this.roomRevForecast = roomRevForecast;
        }

        public int getSellAvailable() {
            return sellAvailable;
        }

        public void setSellAvailable(int sellAvailable) {
            this.sellAvailable = sellAvailable;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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
    }
}
