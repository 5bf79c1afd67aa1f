/*
 * Holds an ArrayList of entries, each a province name with an int value. The getter returns the
 * concrete ArrayList type rather than a List.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.ArrayList;

public class Province {
    private ArrayList<Content> content;

    public ArrayList<Content> getContent() {
        return content;
    }

    public static class Content {
        private String province;
        private int value;

        public String getProvince() {
            return province;
        }

        public int getValue() {
            return value;
        }
    }

}
