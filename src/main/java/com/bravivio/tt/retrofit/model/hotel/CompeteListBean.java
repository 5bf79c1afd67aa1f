/*
 * Holds a status code and a list of entries, each pairing an int id with a revenueHotelName
 * string; all fields are read-only.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CompeteListBean {
    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private int id;
        private String revenueHotelName;

        public int getId() {
            return id;
        }

        public String getRevenueHotelName() {
            return revenueHotelName;
        }
    }

}
