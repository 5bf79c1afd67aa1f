/*
 * Holds a canteen reply: a code and a message around one ContentDTO of three int counts and an
 * update-time string. Nothing here is computed or checked.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class CanteenScheduledRealTimeBean {


    /**
     * code : 50000
     * content : {"attendance":120,"hall":200,"table":5,"updateTime":"07-29 09:30"}
     * message : SUCCESS
     */

    private int code;
    /**
     * content stays null until set, so check getContent before reading the counts. Each count is
     * an int, so a missing value reads as 0.
     */
    private ContentDTO content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ContentDTO {
        /**
         * attendance : 120
         * hall : 200
         * table : 5
         * updateTime : 07-29 09:30
         */

        private int attendance;
        private int hall;
        private int table;
        /**
         * updateTime is stored as text and never parsed here. The sample form has month, day and
         * time but no year, so any date math needs a year from elsewhere.
         */
        private String updateTime;

        public int getAttendance() {
            return attendance;
        }

        public void setAttendance(int attendance) {
            this.attendance = attendance;
        }

        public int getHall() {
            return hall;
        }

        public void setHall(int hall) {
            this.hall = hall;
        }

        public int getTable() {
            return table;
        }

        public void setTable(int table) {
            this.table = table;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
