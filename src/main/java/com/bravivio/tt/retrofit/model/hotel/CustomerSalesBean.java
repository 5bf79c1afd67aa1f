/*
 * Lists sales records, each carrying category, order time, owner, owner department, product name
 * and order amount as strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerSalesBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String category;
        /**
         * Plain text, with no parsing here.
         */
        private String orderTime;
        private String ownerDepartment;
        private String ownerName;
        private String productName;
        /**
         * The amount is a String, so summing amounts requires parsing, and a null or non-numeric
         * value fails at that point, not here.
         */
        private String salesOrderAmount;

        public String getCategory() {
            return category;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getOwnerDepartment() {
            return ownerDepartment;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getProductName() {
            return productName;
        }

        public String getSalesOrderAmount() {
            return salesOrderAmount;
        }
    }

}
