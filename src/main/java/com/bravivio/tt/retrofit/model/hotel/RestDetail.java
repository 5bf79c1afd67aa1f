/*
 * Wraps a status code, a message and a list of per-restaurant rows. Each row holds identity
 * fields, daily guest and revenue figures, and attendance and staffing values. The payload is the
 * list itself, so an absent payload reads as null and an empty one as a list of size zero. The
 * fields mix float, int and String types, so code moving values between this class and similar
 * ones must convert each field.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestDetail {

    private int code;
    private String message;
    /**
     * Stored and returned by reference with no copy, so callers share the same list.
     */
    private List<Content> content;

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

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public static class Content {

        /**
         * Attendance is a float here, while attendanceNumber below is a string. Both are plain
         * storage, and nothing links one to the other.
         */
        private float attendance;
        private String avgCost;
        private int dayGuest;
        private float dayRevenue;
        /**
         * The department id is numeric while restId is a string. An unset int reads as 0, which
         * looks the same as a real id of 0.
         */
        private int deptId;
        /**
         * Open rate is kept as text in this class, while RestMonitor stores its open rate as a
         * float.
         */
        private String openRate;
        private String restId;
        private String restName;
        private String preCapitalGdp;
        private String attendanceNumber;
        private String dutyNumber;

        public String getPreCapitalGdp() {
            return preCapitalGdp;
        }

        public void setPreCapitalGdp(String preCapitalGdp) {
            this.preCapitalGdp = preCapitalGdp;
        }

        public int getDeptId() {
            return deptId;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }

        public String getOpenRate() {
            return openRate;
        }

        public void setOpenRate(String openRate) {
            this.openRate = openRate;
        }

        public float getAttendance() {
            return attendance;
        }

        public void setAttendance(float attendance) {
            this.attendance = attendance;
        }

        public String getRestId() {
            return restId;
        }

        public void setRestId(String restId) {
            this.restId = restId;
        }

        public String getAvgCost() {
            return avgCost;
        }

        public void setAvgCost(String avgCost) {
            this.avgCost = avgCost;
        }

        public int getDayGuest() {
            return dayGuest;
        }

        public void setDayGuest(int dayGuest) {
            this.dayGuest = dayGuest;
        }

        public float getDayRevenue() {
            return dayRevenue;
        }

        public void setDayRevenue(float dayRevenue) {
            this.dayRevenue = dayRevenue;
        }

        public String getRestName() {
            return restName;
        }

        public void setRestName(String restName) {
            this.restName = restName;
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
