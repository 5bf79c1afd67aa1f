/*
 * Holds a response with a status code, a message and a list of customer labels, each an id and a
 * tag name; only getters exist, so a fresh instance reads 0 for the code and null elsewhere.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Labels that can be set on a customer.
 */
public class CustomerEditLabelBean {
    private int code;
    private String message;
    private ArrayList<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, and null while unset.
     */
    public ArrayList<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private int id;
        private String tagName;

        public int getId() {
            return id;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
