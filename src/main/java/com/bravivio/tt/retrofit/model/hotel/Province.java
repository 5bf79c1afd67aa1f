package com.bravivio.tt.retrofit.model.hotel;

import java.util.ArrayList;

public class Province {
    private ArrayList<Content> content;

    public ArrayList<Content> getContent() {
        return content;
    }

    public static class Content {
        private String province;
        private double value;

        public String getProvince() {
            return province;
        }

        public double getValue() {
            return value;
        }
    }

}
