/*
 * Holds a response whose content is a list of broadcast entries, each wrapping a single text line.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Broadcast lines of flexible-work tasks.
 */
public class FlexibleWorkTaskBroadcastBean {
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
        /**
         * Shares the name content with the outer list field, but holds one line of text.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
