package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductSampleCountBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentBean.FieldDataListBean> fieldDataList;
        private List<ContentDTO.ProductSampleListDTO> productSampleList;

        public List<ContentBean.FieldDataListBean> getFieldDataList() {
            return fieldDataList;
        }

        public List<ContentDTO.ProductSampleListDTO> getProductSampleList() {
            return productSampleList;
        }

        public static class FieldDataListBean {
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


        public static class ProductSampleListBean {
        }

    }


    public static class ContentDTO {

        public static class ProductSampleListDTO {
            private String customerId;
            private String customerName;
            private String productName;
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
