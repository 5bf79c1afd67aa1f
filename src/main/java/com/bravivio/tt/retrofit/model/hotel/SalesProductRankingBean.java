/*
 * Holds a list of product rows, each with a productName, salesAmount and salesCount stored as
 * Strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SalesProductRankingBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String productName;
        /**
         * No field holds a rank, so any ranking order comes from the order of the list itself.
         */
        private String salesAmount;
        private String salesCount;

        public String getProductName() {
            return productName;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public String getSalesCount() {
            return salesCount;
        }
    }

}
