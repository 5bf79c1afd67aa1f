/*
 * Holds a list of per-customer rows with salesAmount, receivedPaymentAmount and
 * pendingPaymentAmount, all kept as Strings.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SalesPriceBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String customerName;
        /**
         * Nothing here links pending and received amounts to salesAmount, so any check that they
         * add up must parse all three.
         */
        private String pendingPaymentAmount;
        private String receivedPaymentAmount;
        private String salesAmount;

        public String getCustomerName() {
            return customerName;
        }

        public String getPendingPaymentAmount() {
            return pendingPaymentAmount;
        }

        public String getReceivedPaymentAmount() {
            return receivedPaymentAmount;
        }

        public String getSalesAmount() {
            return salesAmount;
        }
    }

}
