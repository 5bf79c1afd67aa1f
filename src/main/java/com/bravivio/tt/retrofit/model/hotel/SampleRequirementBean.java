package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SampleRequirementBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String category;
        private String customerId;
        private String customerName;
        private String customerRequirementList;
        private String efficacyCategoryList;

        public String getCategory() {
            return category;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerRequirementList() {
            return customerRequirementList;
        }

        public String getEfficacyCategoryList() {
            return efficacyCategoryList;
        }
    }

}
