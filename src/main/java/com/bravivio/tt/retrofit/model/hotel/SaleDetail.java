/*
 * Holds a list of per-roomType rows with peopleNum, rentAvg, rentIncome, roomNum, useRoomNum and
 * useRoomPercentage, all stored as Strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SaleDetail {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        /**
         * Every field in a row is a String, so any sum, ratio or sort by value needs parsing
         * first. Text that is not a number makes that parsing fail.
         */
        private String peopleNum;
        private String rentAvg;
        private String rentIncome;
        private String roomNum;
        private String roomType;
        private String useRoomNum;
        private String useRoomPercentage;

        public String getPeopleNum() {
            return peopleNum;
        }

        public String getRentAvg() {
            return rentAvg;
        }

        public String getRentIncome() {
            return rentIncome;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public String getRoomType() {
            return roomType;
        }

        public String getUseRoomNum() {
            return useRoomNum;
        }

        public String getUseRoomPercentage() {
            return useRoomPercentage;
        }
    }

}
