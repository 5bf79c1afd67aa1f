/*
 * Holds today's private-room figures for the restaurants as one object, not a list: room count,
 * guests and revenue.
 */
package com.bravivio.hotel.bean;

/**
 * Today's private rooms of the restaurants.
 */
public class RestAllBoxMonitorBean {
    private int code;
    private String message;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * All three are strings, so they show as sent; a missing field reads as null, not zero.
         */
        private String boxNum;
        private String boxGuest;
        private String boxRevenue;

        public String getBoxNum() {
            return boxNum;
        }

        public String getBoxGuest() {
            return boxGuest;
        }

        public String getBoxRevenue() {
            return boxRevenue;
        }
    }
}
