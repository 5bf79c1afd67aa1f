/*
 * Models a customer's guest-room summary reply. content carries yearly counts, nights, average
 * rate and last and yearly amounts as text. It also holds two lists of name and rate pairs, one
 * for room types and one for booking sources.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Guest-room consumption of a customer: summary values and the shares of the room types and booking channels used.
 */
public class CustomerDetailGuestRoomConsumeBean {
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
        private String yearConsumeTimes;
        /**
         * Nights are text; parse them before adding them to other values.
         */
        private String yearRoomNights;
        private String avgRate;
        private String lastConsumeDate;
        private String lastConsumeAmount;
        private String yearConsumeAmount;
        /**
         * Both lists use the same DataDTO, so code that reads one can read the other.
         */
        private ArrayList<DataDTO> preferRoomType;
        private ArrayList<DataDTO> preferSource;

        public String getYearConsumeTimes() {
            return yearConsumeTimes;
        }

        public String getYearRoomNights() {
            return yearRoomNights;
        }

        public String getAvgRate() {
            return avgRate;
        }

        public String getLastConsumeDate() {
            return lastConsumeDate;
        }

        public String getLastConsumeAmount() {
            return lastConsumeAmount;
        }

        public String getYearConsumeAmount() {
            return yearConsumeAmount;
        }

        public ArrayList<DataDTO> getPreferRoomType() {
            return preferRoomType;
        }

        public ArrayList<DataDTO> getPreferSource() {
            return preferSource;
        }

        public static class DataDTO {
            private String name;
            /**
             * A float share; nothing here checks or normalises that the shares of one list add up
             * to a whole.
             */
            private float rate;

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }
        }
    }
}
