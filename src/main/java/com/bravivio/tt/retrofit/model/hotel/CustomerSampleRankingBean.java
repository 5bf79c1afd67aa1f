/*
 * Lists customers, each with an id, name and sample count and its own list of name/value pairs
 * under samplePriceList.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerSampleRankingBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String customerId;
        private String customerName;
        /**
         * A String, so ranking by count needs numeric parsing; comparing as text would put "10"
         * before "9".
         */
        private String sampleCount;
        /**
         * Returned as stored; it may be null or empty for each customer.
         */
        private List<ContentDTO.SamplePriceListDTO> samplePriceList;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getSampleCount() {
            return sampleCount;
        }

        public List<ContentDTO.SamplePriceListDTO> getSamplePriceList() {
            return samplePriceList;
        }

        public static class SamplePriceListDTO {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
