/*
 * Day view of bookings, nested three deep: content lists restaurants, each restaurant lists halls,
 * and each hall lists booking entries with a booker, id, period number and status. Walking it
 * needs a null check at every level, since each list and object stays null unless filled from
 * outside.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CanteenBanquetDayBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String restName;
        private List<ContentDTO.RestReservePeriodTableListVosDTO> restReservePeriodTableListVos;

        public String getRestName() {
            return restName;
        }

        public List<ContentDTO.RestReservePeriodTableListVosDTO> getRestReservePeriodTableListVos() {
            return restReservePeriodTableListVos;
        }

        public static class RestReservePeriodTableListVosDTO {
            private String hallName;
            /**
             * Each hall holds its own entry list, so finding a period means scanning that hall's
             * list for the matching periodNum.
             */
            private List<ContentDTO.RestReservePeriodTableListVosDTO.RestReservePeriodViewVoListDTO> restReservePeriodViewVoList;

            public String getHallName() {
                return hallName;
            }

            public List<ContentDTO.RestReservePeriodTableListVosDTO.RestReservePeriodViewVoListDTO> getRestReservePeriodViewVoList() {
                return restReservePeriodViewVoList;
            }

            /**
             * One booking entry; periodNum is an int here, unlike the string period in AvgAndTime,
             * and status is free text.
             */
            public static class RestReservePeriodViewVoListDTO {
                private String booker;
                private int id;
                private int periodNum;
                private String status;

                public String getBooker() {
                    return booker;
                }

                public int getId() {
                    return id;
                }

                public int getPeriodNum() {
                    return periodNum;
                }

                public String getStatus() {
                    return status;
                }
            }

        }

    }

}
