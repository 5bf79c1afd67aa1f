/*
 * Holds a menu-permission reply: a status code, a message and a list of entries, each an id with a
 * permission code. No field is assigned in the shown code, so every value stays 0 or null unless
 * filled reflectively.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Menu permissions of the account: one entry per menu the user may open.
 */
public class AppMenuPermissionBean {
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
        private int id;
        private String permissionCode;

        public int getId() {
            return id;
        }

        public String getPermissionCode() {
            return permissionCode;
        }
    }
}
