/*
 * Holds two sections in content: fieldDataList, made of name, returnType and value entries, and
 * productSampleList, made of customerId, customerName, productName and sampleCount entries. The
 * two lists are independent, and nothing links a field entry to a sample entry.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductSampleCountBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.FieldDataListDTO> fieldDataList;
        private List<ContentDTO.ProductSampleListDTO> productSampleList;

        public List<ContentDTO.FieldDataListDTO> getFieldDataList() {
            return fieldDataList;
        }

        public List<ContentDTO.ProductSampleListDTO> getProductSampleList() {
            return productSampleList;
        }

        /**
         * Has the same name, returnType and value shape as the field entries of the other beans
         * here, but without drillDown.
         */
        public static class FieldDataListDTO {
            private String name;
            private String returnType;
            private String value;

            public String getName() {
                return name;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getValue() {
                return value;
            }
        }


        public static class ProductSampleListDTO {
            private String customerId;
            private String customerName;
            private String productName;
            /**
             * A count kept as text, so parse it before summing and expect null when it is absent.
             */
            private String sampleCount;

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getProductName() {
                return productName;
            }

            public String getSampleCount() {
                return sampleCount;
            }
        }

    }

}
