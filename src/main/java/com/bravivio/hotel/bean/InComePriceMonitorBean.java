/*
 * Holds a price-monitor response nested four levels deep: hotels, then check-in dates per hotel,
 * then rooms per date, each room with its price before and after a change and a floating value. A
 * reader walks hotelDetailVoList, then each hotel's roomDetailVoList, then each date's
 * roomDetailDateVoList; any of these lists may be null, so each level needs its own check.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Price changes of competitor hotels by room type and check-in date.
 */
public class InComePriceMonitorBean {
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
        private ArrayList<HotelDetailVoListDTO> hotelDetailVoList;

        public ArrayList<HotelDetailVoListDTO> getHotelDetailVoList() {
            return hotelDetailVoList;
        }

        public static class HotelDetailVoListDTO {
            private String hotelName;
            private ArrayList<RoomDetailVoListDTO> roomDetailVoList;

            public String getHotelName() {
                return hotelName;
            }

            public ArrayList<RoomDetailVoListDTO> getRoomDetailVoList() {
                return roomDetailVoList;
            }

            /**
             * Groups one hotel's rooms under a single check-in date, kept as text.
             */
            public static class RoomDetailVoListDTO {
                private String checkInDate;
                private ArrayList<RoomDetailDateVoListDTO> roomDetailDateVoList;

                public String getCheckInDate() {
                    return checkInDate;
                }

                public ArrayList<RoomDetailDateVoListDTO> getRoomDetailDateVoList() {
                    return roomDetailDateVoList;
                }

                public static class RoomDetailDateVoListDTO {
                    private String roomName;
                    private String beforePricePerDay;
                    private String afterPricePerDay;
                    /**
                     * Prices are strings but floatingValue is a double, so the change can be shown
                     * or compared without parsing the prices; whether it is an amount or a percent
                     * is not fixed here.
                     */
                    private double floatingValue;

                    public String getRoomName() {
                        return roomName;
                    }

                    public String getBeforePricePerDay() {
                        return beforePricePerDay;
                    }

                    public String getAfterPricePerDay() {
                        return afterPricePerDay;
                    }

                    public double getFloatingValue() {
                        return floatingValue;
                    }
                }
            }
        }
    }
}
