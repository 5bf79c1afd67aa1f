/*
 * Holds a response with three guest counts as text: resident guests, members and non-members.
 */
package com.bravivio.hotel.bean;

/**
 * Numbers of hotel guests.
 */
public class LiveInCustomerProfileBean {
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
         * The counts are strings, and nothing here makes vipNumber plus unVipNumber equal
         * residentNumber, so a sum built from them must be parsed and may differ.
         */
        private String residentNumber;
        private String vipNumber;
        private String unVipNumber;

        public String getResidentNumber() {
            return residentNumber;
        }

        public String getVipNumber() {
            return vipNumber;
        }

        public String getUnVipNumber() {
            return unVipNumber;
        }
    }
}
