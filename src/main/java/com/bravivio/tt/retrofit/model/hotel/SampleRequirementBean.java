/*
 * Holds a list of customer rows, each with a category, customerId and customerName. Each row also
 * has two lists of name and value pairs: customerRequirementList and efficacyCategoryList. The two
 * pair classes have the same fields but are separate types, so code handling both must treat them
 * separately or convert them.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class SampleRequirementBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String category;
        /**
         * customerId is a String, so ids must be compared with equals, not ==.
         */
        private String customerId;
        private String customerName;
        private List<ContentDTO.CustomerRequirementListDTO> customerRequirementList;
        private List<ContentDTO.EfficacyCategoryListDTO> efficacyCategoryList;

        public String getCategory() {
            return category;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public List<ContentDTO.CustomerRequirementListDTO> getCustomerRequirementList() {
            return customerRequirementList;
        }

        public List<ContentDTO.EfficacyCategoryListDTO> getEfficacyCategoryList() {
            return efficacyCategoryList;
        }

        public static class CustomerRequirementListDTO {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }


        /**
         * Same fields as CustomerRequirementListDTO, yet an instance of one cannot stand in for
         * the other.
         */
        public static class EfficacyCategoryListDTO {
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
