/*
 * Holds a response with a list of welfare items a task may offer, each only a name.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Welfare items a task may offer.
 */
public class FlexibleWelfareBean {
    private int code;
    private String message;
    private ArrayList<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String welfareName;

        /**
         * May be null when the item carries no name; nothing here supplies a default.
         */
        public String getWelfareName() {
            return welfareName;
        }
    }
}
