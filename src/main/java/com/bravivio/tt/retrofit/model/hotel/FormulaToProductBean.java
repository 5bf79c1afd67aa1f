/*
 * Holds a list of rows, each with customer id and name, product name and quantity, sales name and
 * sample count, all read-only strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FormulaToProductBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        /**
         * Quantities and counts are strings too, so totals across rows need parsing, and a null or
         * non-numeric entry makes Integer.parseInt throw.
         */
        private String customerId;
        private String customerName;
        private String productName;
        private String productQuantity;
        private String salesName;
        private String sampleCount;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public String getSalesName() {
            return salesName;
        }

        public String getSampleCount() {
            return sampleCount;
        }
    }

}
