/*
 * Holds one response shape as a read-only tree: a single content object owns a list of reservation
 * detail rows, each a flat set of text fields plus an int id. Nothing in the shown code assigns
 * any field, so values stay at Java defaults (null for objects, 0 for id) unless they are set from
 * outside the class by reflection.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CanteenBanquetDetailBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * The getter returns this list itself, not a copy, and returns null when no list was set,
         * so callers should check it before iterating.
         */
        private List<ContentDTO.RestReserveDetailVoListDTO> restReserveDetailVoList;

        public List<ContentDTO.RestReserveDetailVoListDTO> getRestReserveDetailVoList() {
            return restReserveDetailVoList;
        }

        public static class RestReserveDetailVoListDTO {
            private String arrivalTime;
            private String attendance;
            private String booker;
            private String contactTel;
            private String contacts;
            private String hallName;
            private int id;
            private String remark;
            private String restName;
            private String tableNum;

            public String getArrivalTime() {
                return arrivalTime;
            }

            public String getAttendance() {
                return attendance;
            }

            public String getBooker() {
                return booker;
            }

            public String getContactTel() {
                return contactTel;
            }

            public String getContacts() {
                return contacts;
            }

            public String getHallName() {
                return hallName;
            }

            public int getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public String getRestName() {
                return restName;
            }

            public String getTableNum() {
                return tableNum;
            }
        }

    }

}
