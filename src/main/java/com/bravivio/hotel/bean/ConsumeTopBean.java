/*
 * Models a ranked customer list. Each entry has an id, an encrypted name, a consumption count, a
 * last date and revenue, all except the id as text.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Customers ranked by consumption.
 */
public class ConsumeTopBean {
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
        /**
         * Holds the name in encrypted form; nothing here decrypts it.
         */
        private String chnameEncrypted;
        private String consumeTimes;
        private String lastConsumeDate;
        /**
         * revenue and consumeTimes are strings, so sorting them as text misorders values, e.g. "9"
         * lands after "10".
         */
        private String revenue;

        public int getId() {
            return id;
        }

        public String getChnameEncrypted() {
            return chnameEncrypted;
        }

        public String getConsumeTimes() {
            return consumeTimes;
        }

        public String getLastConsumeDate() {
            return lastConsumeDate;
        }

        public String getRevenue() {
            return revenue;
        }
    }
}
