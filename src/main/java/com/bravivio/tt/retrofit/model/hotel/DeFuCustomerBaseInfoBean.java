/*
 * Holds one customer's base record under content: level, source, brand, name, production number,
 * deal status, intended product, opportunity amount, order count, owner, owner department and
 * sales order amount. All twelve are strings read through getters, and nothing in the shown code
 * assigns them.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class DeFuCustomerBaseInfoBean {
    /**
     * Null when never set, so the result of getContent() needs a check before its fields are read.
     */
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private String accountLevel;
        private String accountSource;
        private String brandName;
        private String customerName;
        private String customerProductionNo;
        private String dealStatus;
        private String intentionalProduct;
        /**
         * Amounts and counts arrive as text, so arithmetic on them requires parsing, which fails
         * on null or non-numeric input outside this class.
         */
        private String opportunityAmount;
        private String orderCount;
        private String ownerDepartment;
        private String ownerName;
        private String salesOrderAmount;

        public String getAccountLevel() {
            return accountLevel;
        }

        public String getAccountSource() {
            return accountSource;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerProductionNo() {
            return customerProductionNo;
        }

        public String getDealStatus() {
            return dealStatus;
        }

        public String getIntentionalProduct() {
            return intentionalProduct;
        }

        public String getOpportunityAmount() {
            return opportunityAmount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOwnerDepartment() {
            return ownerDepartment;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getSalesOrderAmount() {
            return salesOrderAmount;
        }
    }

}
