/*
 * Wraps an ArrayList of icon entries, each pairing an int id with an image url string. Both fields
 * are read-only.
 */
package com.bravivio.tt.retrofit.model.shop;

import java.util.ArrayList;

public class CategoryIconBean {
    private ArrayList<ResultEntity> result;

    public ArrayList<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private int id;
        private String img_url;

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }
    }

}
