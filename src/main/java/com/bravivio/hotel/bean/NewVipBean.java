/*
 * Holds a response with a code and message; its content type has no fields, so content carries
 * nothing beyond being present or null.
 */
package com.bravivio.hotel.bean;

/**
 * New members.
 */
public class NewVipBean {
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
    }
}
