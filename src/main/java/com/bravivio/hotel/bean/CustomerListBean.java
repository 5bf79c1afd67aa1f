/*
 * Holds a paged customer list response: a status code and message wrap a content object, which
 * pairs a total count with the current page of customer rows. Only getters exist, so values must
 * be filled from outside the class, and a fresh instance reads 0 for ints and null for everything
 * else.
 */
package com.bravivio.hotel.bean;

import java.util.ArrayList;

/**
 * Customers of a consumption category, paged.
 */
public class CustomerListBean {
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
         * Kept apart from the data list, so it need not equal data.size(); one page can hold fewer
         * rows than the total.
         */
        private int total;
        private ArrayList<DataDTO> data;

        public int getTotal() {
            return total;
        }

        public ArrayList<DataDTO> getData() {
            return data;
        }

        /**
         * sex "M" or "F".
         */
        public static class DataDTO {
            private int customerId;
            private String customerName;
            private int customerType;
            private String sex;
            private String vipName;
            /**
             * Revenue, visit count and last visit date are kept as strings, so any sum or date
             * sort needs parsing first, and a null or non-numeric text fails there.
             */
            private String yearRevenue;
            private String yearConsumeTimes;
            private String lastConsumeDate;

            public int getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public int getCustomerType() {
                return customerType;
            }

            public String getSex() {
                return sex;
            }

            public String getVipName() {
                return vipName;
            }

            public String getYearRevenue() {
                return yearRevenue;
            }

            public String getYearConsumeTimes() {
                return yearConsumeTimes;
            }

            public String getLastConsumeDate() {
                return lastConsumeDate;
            }
        }
    }
}
