/*
 * Holds a response with a flat list of flexible-work to-dos, each with an id, a task number,
 * display text and an int redirectType that selects where the entry leads.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * To-dos of flexible work; redirectType 1 leads to the sign-up audit.
 */
public class FlexibleTodoBean {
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
        private String taskNumber;
        /**
         * This content is the to-do's own text, distinct from the outer response's content list.
         */
        private String content;
        private int redirectType;

        public int getId() {
            return id;
        }

        public String getTaskNumber() {
            return taskNumber;
        }

        public String getContent() {
            return content;
        }

        public int getRedirectType() {
            return redirectType;
        }
    }
}
