/*
 * Wraps a list of per-roomType entries, each with a float num that reads 0 when absent and a
 * roomType string that reads null.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class LivingNum {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private float num;
        private String roomType;

        public float getNum() {
            return num;
        }

        public String getRoomType() {
            return roomType;
        }
    }

}
