/*
 * Lists customers as id, name and product category strings, all read-only; the list itself is null
 * when never set.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DevelopCCustomerCategoryBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String customerId;
        private String customerName;
        /**
         * A single string for each customer, not a list.
         */
        private String productCategory;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getProductCategory() {
            return productCategory;
        }
    }

}
