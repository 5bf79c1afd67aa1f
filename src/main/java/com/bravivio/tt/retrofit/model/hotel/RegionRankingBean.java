/*
 * Holds a list of region names with int values. The list keeps the order it was given, and nothing
 * here sorts it by value.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class RegionRankingBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String region;
        private int value;

        public String getRegion() {
            return region;
        }

        public int getValue() {
            return value;
        }
    }

}
