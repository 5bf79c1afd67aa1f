/*
 * Holds a list of sales rows, each naming a customerName, salesCategory and salesProduct with a
 * salesAmount, all Strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SaleProductBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String customerName;
        /**
         * The amount is text, so totals across rows need parsing, and sorting as text puts "10"
         * before "9".
         */
        private String salesAmount;
        private String salesCategory;
        private String salesProduct;

        public String getCustomerName() {
            return customerName;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public String getSalesCategory() {
            return salesCategory;
        }

        public String getSalesProduct() {
            return salesProduct;
        }
    }

}
