/*
 * Room-status reply with a code, a message and a Content payload. The payload holds headline
 * figures kept as strings and a list of per-room chart entries. Nothing is computed here: every
 * getter returns the stored field unchanged.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

/**
 * 房务工作台-房态
 */
public class RoomStatus {

    /**
     * Unset values read as 0 for code and null for message and content.
     */
    private int code;
    private String message;
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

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

    public static class Content {

        /**
         * arrivalRoom, arrivalPeople and saleableHouse are strings rather than numbers, so no
         * arithmetic or rounding happens in this class. statisticsDate is likewise never parsed.
         */
        private List<Chart> chart;
        private String arrivalRoom;
        private String arrivalPeople;
        private String statisticsDate;
        private String saleableHouse;

        public String getArrivalPeople() {
            return arrivalPeople;
        }

        public void setArrivalPeople(String arrivalPeople) {
            this.arrivalPeople = arrivalPeople;
        }

        public String getArrivalRoom() {
            return arrivalRoom;
        }

        public void setArrivalRoom(String arrivalRoom) {
            this.arrivalRoom = arrivalRoom;
        }

        public String getSaleableHouse() {
            return saleableHouse;
        }

        public void setSaleableHouse(String saleableHouse) {
            this.saleableHouse = saleableHouse;
        }

        public List<Chart> getChart() {
            return chart;
        }

        public void setChart(List<Chart> chart) {
            this.chart = chart;
        }

        public String getStatisticsDate() {
            return statisticsDate;
        }

        public void setStatisticsDate(String statisticsDate) {
            this.statisticsDate = statisticsDate;
        }

        /**
         * One chart point: a room label and totalStatusRoom as strings, with the occupied and
         * vacant figures as floats.
         */
        public static class Chart {

            private String room;
            private String totalStatusRoom;
            /**
             * occRoom and vacantRoom default to 0.0 when unset. Nothing checks that they add up to
             * totalStatusRoom.
             */
            private float occRoom;
            private float vacantRoom;

            public float getOccRoom() {
                return occRoom;
            }

            public void setOccRoom(float occRoom) {
                this.occRoom = occRoom;
            }

            public String getRoom() {
                return room;
            }

            public void setRoom(String room) {
                this.room = room;
            }

            public String getTotalStatusRoom() {
                return totalStatusRoom;
            }

            public void setTotalStatusRoom(String totalStatusRoom) {
                this.totalStatusRoom = totalStatusRoom;
            }

            public float getVacantRoom() {
                return vacantRoom;
            }

            public void setVacantRoom(float vacantRoom) {
                this.vacantRoom = vacantRoom;
            }
        }
    }
}
