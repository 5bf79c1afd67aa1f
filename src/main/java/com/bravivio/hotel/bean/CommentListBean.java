/*
 * Models a reply listing a task's helpers. Each entry carries an id, name, avatar, attendance,
 * points, salary type, a total rating and a rated flag.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Helpers of a task with their points and whether they were rated.
 */
public class CommentListBean {
    private int code;
    private String message;
    private ArrayList<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ContentDTO> getContent() {
        return content;
    }

    /**
     * salaryType: 1 by points, 2 by hours, 3 by days; evaluateStatus 1 rated.
     */
    public static class ContentDTO {
        private int helperUserId;
        private String helperName;
        private String helperAvatar;
        /**
         * Attendance days and points are text, so they need parsing before any sums.
         */
        private String attendanceDays;
        private String helperUserPoint;
        private int salaryType;
        /**
         * A float, so fractional ratings such as 4.5 fit.
         */
        private float totalLevel;
        /**
         * 0, the default when unset, is not 1, so such an entry reads as not rated.
         */
        private int evaluateStatus;

        public int getHelperUserId() {
            return helperUserId;
        }

        public String getHelperName() {
            return helperName;
        }

        public String getHelperAvatar() {
            return helperAvatar;
        }

        public String getAttendanceDays() {
            return attendanceDays;
        }

        public String getHelperUserPoint() {
            return helperUserPoint;
        }

        public int getSalaryType() {
            return salaryType;
        }

        public float getTotalLevel() {
            return totalLevel;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }
    }
}
