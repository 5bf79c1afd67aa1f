package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SampleRequirementBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentBean {
    }


    public static class ContentDTO {
        private String category;
        private String customerId;
        private String customerName;
        private List<ContentDTO.CustomerRequirementListBean> customerRequirementList;
        private List<ContentDTO.EfficacyCategoryListBean> efficacyCategoryList;

        public String getCategory() {
            return category;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public List<ContentDTO.CustomerRequirementListBean> getCustomerRequirementList() {
            return customerRequirementList;
        }

        public List<ContentDTO.EfficacyCategoryListBean> getEfficacyCategoryList() {
            return efficacyCategoryList;
        }

        public static class CustomerRequirementListBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }


        public static class EfficacyCategoryListBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
