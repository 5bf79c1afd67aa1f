/*
 * Wraps a portrait chart's points as content.data, a list of IndicatorConsumeBean items, behind a
 * status code and a message.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Distribution data of a customer-portrait chart.
 */
public class CommonPortraitBean {
    private int code;
    private String message;
    private ContentDTO content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Stays null unless filled reflectively.
         */
        private ArrayList<IndicatorConsumeBean> data;

        public ArrayList<IndicatorConsumeBean> getData() {
            return data;
        }
    }
}
