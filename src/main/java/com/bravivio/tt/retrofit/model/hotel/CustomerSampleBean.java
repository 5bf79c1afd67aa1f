/*
 * Holds a result envelope of an int code, a message string and a list of records, each record
 * carrying eight free-text fields about a customer requirement, product, people, channel and
 * dates. All values are plain mutable properties: setters store what they are given, getters
 * return the same objects, and nothing is validated or converted. Dates are kept as strings, so
 * any parsing or formatting is left to the caller.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerSampleBean {

    private int code;
    private String message;
    /**
     * The list reference is stored and returned as given, so a change made through getContent() is
     * seen by every holder of this bean; it is null until setContent is called.
     */
    private List<ContentDTO> content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ContentDTO> getContent() {
        return content;
    }

    public void setContent(List<ContentDTO> content) {
        this.content = content;
    }

    /**
     * One record of the content list; every field is a string that starts as null, including
     * expectedSampleDate and productStartDate.
     */
    public static class ContentDTO {

        private String customerRequirement;
        private String efficacyCategory;
        private String expectedSampleDate;
        private String leader;
        private String productName;
        private String salesChannel;
        private String productStartDate;
        private String engineerName;

        public String getProductStartDate() {
            return productStartDate;
        }

        public void setProductStartDate(String productStartDate) {
            this.productStartDate = productStartDate;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCustomerRequirement() {
            return customerRequirement;
        }

        public void setCustomerRequirement(String customerRequirement) {
            this.customerRequirement = customerRequirement;
        }

        public String getEfficacyCategory() {
            return efficacyCategory;
        }

        public void setEfficacyCategory(String efficacyCategory) {
            this.efficacyCategory = efficacyCategory;
        }

        public String getSalesChannel() {
            return salesChannel;
        }

        public void setSalesChannel(String salesChannel) {
            this.salesChannel = salesChannel;
        }

        public String getExpectedSampleDate() {
            return expectedSampleDate;
        }

        public void setExpectedSampleDate(String expectedSampleDate) {
            this.expectedSampleDate = expectedSampleDate;
        }

        public String getLeader() {
            return leader;
        }

        public void setLeader(String leader) {
            this.leader = leader;
        }

        public String getEngineerName() {
            return engineerName;
        }

        public void setEngineerName(String engineerName) {
            this.engineerName = engineerName;
        }
    }
}
