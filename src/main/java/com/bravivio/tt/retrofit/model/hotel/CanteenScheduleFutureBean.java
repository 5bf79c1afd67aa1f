/*
 * Models three levels of nesting: a list of content entries, each with a hall name and a list of
 * day entries, and each day with a date string and a list of view items carrying id, periodNum and
 * status. Every getter returns the stored field directly, so any list can be null and changes made
 * through it are shared.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CanteenScheduleFutureBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String hallName;
        private List<ContentDTO.RestReserveDayTimeListVosDTO> restReserveDayTimeListVos;

        public String getHallName() {
            return hallName;
        }

        public List<ContentDTO.RestReserveDayTimeListVosDTO> getRestReserveDayTimeListVos() {
            return restReserveDayTimeListVos;
        }

        public static class RestReserveDayTimeListVosDTO {
            /**
             * Kept as a String; nothing here parses or validates the date format.
             */
            private String bookDate;
            private List<ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO> restReserveDayViewVo;

            public String getBookDate() {
                return bookDate;
            }

            public List<ContentDTO.RestReserveDayTimeListVosDTO.RestReserveDayViewVoDTO> getRestReserveDayViewVo() {
                return restReserveDayViewVo;
            }

            public static class RestReserveDayViewVoDTO {
                private int id;
                private int periodNum;
                private String status;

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
