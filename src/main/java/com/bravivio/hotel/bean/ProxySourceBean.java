/*
 * Holds a response listing booking agents, each an int id and a name.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Booking agents.
 */
public class ProxySourceBean {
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
         * The id is what tells agents apart; two agents may share a name, and nothing here
         * prevents it.
         */
        private int id;
        private String agentName;

        public int getId() {
            return id;
        }

        public String getAgentName() {
            return agentName;
        }
    }
}
