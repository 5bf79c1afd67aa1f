/*
 * Holds a list of rows, each giving a restName, an int revenue and a percentage kept as a String.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RestRevenueSummaryBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Stored as a String, so any numeric use needs parsing by the caller.
         */
        private String percentage;
        private String restName;
        private int revenue;

        public String getPercentage() {
            return percentage;
        }

        public String getRestName() {
            return restName;
        }

        public int getRevenue() {
            return revenue;
        }
    }

}
