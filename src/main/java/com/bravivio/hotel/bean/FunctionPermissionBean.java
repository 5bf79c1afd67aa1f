/*
 * Holds a response listing the menus the account may use, each with a menu code, display name and
 * application code.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Function permissions (menus) of the account.
 */
public class FunctionPermissionBean {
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
         * Each entry is a plain triple; nothing here checks that codes are unique across the list,
         * so duplicates pass through as sent.
         */
        private String menuCode;
        private String menuName;
        private String applicationCode;

        public String getMenuCode() {
            return menuCode;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getApplicationCode() {
            return applicationCode;
        }
    }
}
