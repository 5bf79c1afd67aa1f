/*
 * Models one page of a customer's consumption history as nested groups. content holds the page
 * count and a list of years, and each year holds a list of days. Each day holds its festival names
 * and its records. Room stays and restaurant visits share one record class, so both sets of fields
 * sit side by side and type says which set applies.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumption records of a customer, paged, grouped by year and day.
 */
public class CustomerDetailConsumeRecordListBean {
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
         * Number of pages, not of records.
         */
        private int pages;
        private ArrayList<DataDTO> data;

        public int getPages() {
            return pages;
        }

        public ArrayList<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            /**
             * year is text here, while CustomerDetailConsumeRecordYearBean gives years as Integer,
             * so matching the two needs a conversion.
             */
            private String year;
            private ArrayList<ConsumeRecordListDTO> consumeRecordList;

            public String getYear() {
                return year;
            }

            public ArrayList<ConsumeRecordListDTO> getConsumeRecordList() {
                return consumeRecordList;
            }

            public static class ConsumeRecordListDTO {
                private String date;
                /**
                 * festivals is declared as List while the other lists are ArrayList; it may be
                 * null when unset.
                 */
                private List<String> festivals;
                private ArrayList<RecordsDTO> records;

                public String getDate() {
                    return date;
                }

                public List<String> getFestivals() {
                    return festivals;
                }

                public ArrayList<RecordsDTO> getRecords() {
                    return records;
                }

                /**
                 * type "room" or "rest"; restSpendTime in seconds.
                 */
                public static class RecordsDTO {
                    /**
                     * Read the room fields when type is "room" and the rest fields when it is
                     * "rest"; the class itself does not clear the other set.
                     */
                    private String type;
                    private String roomType;
                    /**
                     * Amounts, guests and nights are text and need parsing before arithmetic.
                     */
                    private String roomAmount;
                    private String roomGuests;
                    private String roomNights;
                    private String roomSourceCode;
                    private String restName;
                    private String restPeriod;
                    private String restPrivateRoom;
                    private String restAmount;
                    private String restGuests;
                    /**
                     * Seconds as an int: 5400 is 90 minutes; it stays 0 when unset.
                     */
                    private int restSpendTime;

                    public String getType() {
                        return type;
                    }

                    public String getRoomType() {
                        return roomType;
                    }

                    public String getRoomAmount() {
                        return roomAmount;
                    }

                    public String getRoomGuests() {
                        return roomGuests;
                    }

                    public String getRoomNights() {
                        return roomNights;
                    }

                    public String getRoomSourceCode() {
                        return roomSourceCode;
                    }

                    public String getRestName() {
                        return restName;
                    }

                    public String getRestPeriod() {
                        return restPeriod;
                    }

                    public String getRestPrivateRoom() {
                        return restPrivateRoom;
                    }

                    public String getRestAmount() {
                        return restAmount;
                    }

                    public String getRestGuests() {
                        return restGuests;
                    }

                    public int getRestSpendTime() {
                        return restSpendTime;
                    }
                }
            }
        }
    }
}
