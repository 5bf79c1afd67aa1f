/*
 * Response wrapper holding a status code, a message and a content object with four customer
 * counts. The field names match the keys of the sample response shown below. All members are plain
 * getters and setters, with no checks.
 */
package com.bravivio.hotel.bean;

public class ConsumeStatisticsBean {



    /**
     * code : 200
     * success : true
     * message : 请求成功
     * content : {"roomCustomer":0,"restCustomer":88,"roomAndRestCustomer":88,"customerToDayStat":114}
     * timestamp : 1637141318536
     */

    private int code;

    /**
     * Text returned with the code; null until set.
     */
    private String message;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until set, so callers must check it before reading the counts.
     */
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

    /**
     * Four int counts; any count never set reads as 0, which cannot be told apart from a real
     * zero.
     */
    public static class ContentDTO {
        /**
         * roomCustomer : 0
         * restCustomer : 88
         * roomAndRestCustomer : 88
         * customerToDayStat : 114
         */

        private int roomCustomer;
        /**
         * The counts are independent fields; nothing here keeps the combined count consistent with
         * the other two.
         */
        private int restCustomer;
        private int roomAndRestCustomer;
        /**
         * Stored as sent, with no derivation from the other counts.
         */
        private int customerToDayStat;

        public int getRoomCustomer() {
            return roomCustomer;
        }

        public void setRoomCustomer(int roomCustomer) {
            this.roomCustomer = roomCustomer;
        }

        public int getRestCustomer() {
            return restCustomer;
        }

        public void setRestCustomer(int restCustomer) {
            this.restCustomer = restCustomer;
        }

        public int getRoomAndRestCustomer() {
            return roomAndRestCustomer;
        }

        public void setRoomAndRestCustomer(int roomAndRestCustomer) {
            this.roomAndRestCustomer = roomAndRestCustomer;
        }

        public int getCustomerToDayStat() {
            return customerToDayStat;
        }

        public void setCustomerToDayStat(int customerToDayStat) {
            this.customerToDayStat = customerToDayStat;
        }
    }
}
