/*
 * Models a nested result: an envelope with an int code, a message and one content object. That
 * object holds two labelled customer figures with int ids, a total count and a list of customers,
 * each customer listing products with per-product counts. Data sits in three levels of nested
 * static classes, and every member is a plain field with a getter and setter. Each count is stored
 * as given rather than derived from the list beside it.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class DeFuCustomerSampleAnalysisBean {

    private int code;
    private ContentDTO content;
    private String message;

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

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public static class ContentDTO {

        /**
         * The new/old pair is held twice, as strings here and as int ids below; setting one does
         * not change the other.
         */
        private String sampleCustomerNew;
        private String sampleCustomerOld;
        /**
         * Int ids default to 0 when never set, so through these getters 0 cannot be told apart
         * from an id that was never supplied.
         */
        private int sampleCustomerNewId;
        private int sampleCustomerOldId;
        /**
         * Kept as a string, unlike the int counts in the nested classes, so adding it to them
         * needs parsing first.
         */
        private String totalSampleProductCount;
        /**
         * Returned by reference and null until set, so callers that iterate it must handle the
         * unset case.
         */
        private List<SampleCustomerListDTO> sampleCustomerList;

        public String getSampleCustomerNew() {
            return sampleCustomerNew;
        }

        public void setSampleCustomerNew(String sampleCustomerNew) {
            this.sampleCustomerNew = sampleCustomerNew;
        }

        public String getSampleCustomerOld() {
            return sampleCustomerOld;
        }

        public void setSampleCustomerOld(String sampleCustomerOld) {
            this.sampleCustomerOld = sampleCustomerOld;
        }

        public String getTotalSampleProductCount() {
            return totalSampleProductCount;
        }

        public void setTotalSampleProductCount(String totalSampleProductCount) {
            this.totalSampleProductCount = totalSampleProductCount;
        }

        public List<SampleCustomerListDTO> getSampleCustomerList() {
            return sampleCustomerList;
        }

        public void setSampleCustomerList(List<SampleCustomerListDTO> sampleCustomerList) {
            this.sampleCustomerList = sampleCustomerList;
        }

        public int getSampleCustomerNewId() {
            return sampleCustomerNewId;
        }

        public void setSampleCustomerNewId(int sampleCustomerNewId) {
            this.sampleCustomerNewId = sampleCustomerNewId;
        }

        public int getSampleCustomerOldId() {
            return sampleCustomerOldId;
        }

        public void setSampleCustomerOldId(int sampleCustomerOldId) {
            this.sampleCustomerOldId = sampleCustomerOldId;
        }

        /**
         * One customer entry: customSampleCount is an int that reads 0 when unset, and
         * sampleProductList is stored as given and may be null.
         */
        public static class SampleCustomerListDTO {

            private int customSampleCount;
            private String customerId;
            private String customerName;
            private List<SampleProductListDTO> sampleProductList;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public int getCustomSampleCount() {
                return customSampleCount;
            }

            public void setCustomSampleCount(int customSampleCount) {
                this.customSampleCount = customSampleCount;
            }

            public List<SampleProductListDTO> getSampleProductList() {
                return sampleProductList;
            }

            public void setSampleProductList(List<SampleProductListDTO> sampleProductList) {
                this.sampleProductList = sampleProductList;
            }

            /**
             * Innermost level: a product name with its int sample count, which reads 0 when never
             * set.
             */
            public static class SampleProductListDTO {

                private String productName;
                private int productSampleCount;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getProductSampleCount() {
                    return productSampleCount;
                }

                public void setProductSampleCount(int productSampleCount) {
                    this.productSampleCount = productSampleCount;
                }
            }
        }
    }
}
