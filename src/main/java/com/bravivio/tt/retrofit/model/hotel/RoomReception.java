/*
 * Holds a list of reception rows, each with a receptionType plus peopleNum, roomNum and vipNum
 * counts, all as Strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RoomReception {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * The counts are Strings, so adding them up needs parsing and can throw on text that is
         * not a number.
         */
        private String peopleNum;
        private String receptionType;
        private String roomNum;
        private String vipNum;

        public String getPeopleNum() {
            return peopleNum;
        }

        public String getReceptionType() {
            return receptionType;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getVipNum() {
            return vipNum;
        }
    }

}
