/*
 * Holds a list of customers, each with a customerId, a customerName, an opportunityName and an
 * opportunityAmount, all as text. Because the amounts are strings, sorting by amount needs a
 * numeric parse; comparing the strings orders them by character, which puts "100" before "20".
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class PriorityCustomerListBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String customerId;
        private String customerName;
        private String opportunityAmount;
        private String opportunityName;

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getOpportunityAmount() {
            return opportunityAmount;
        }

        public String getOpportunityName() {
            return opportunityName;
        }
    }

}
