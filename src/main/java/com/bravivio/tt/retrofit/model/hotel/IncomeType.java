/*
 * Wraps a list of entries, each pairing a float income with a roomType string; income reads 0 when
 * never set, the same as a real zero.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class IncomeType {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private float income;
        private String roomType;

        public float getIncome() {
            return income;
        }

        public String getRoomType() {
            return roomType;
        }
    }

}
