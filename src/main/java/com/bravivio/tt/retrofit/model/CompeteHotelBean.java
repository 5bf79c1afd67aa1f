/*
 * Holds a reply with an int code and a list of hotels, each giving an id and a revenueHotelName.
 */
package com.bravivio.tt.retrofit.model;

import java.util.List;

public class CompeteHotelBean {
    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * Declared as Integer rather than int, so a missing id reads null. Unboxing that null into
         * an int throws NullPointerException.
         */
        private Integer id;
        private String revenueHotelName;

        public Integer getId() {
            return id;
        }

        public String getRevenueHotelName() {
            return revenueHotelName;
        }
    }

}
