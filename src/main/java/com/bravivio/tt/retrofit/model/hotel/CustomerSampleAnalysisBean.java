/*
 * Holds a sample-analysis reply: a code and a message around a ContentDTO of three totals and a
 * per-customer list. Each customer lists the products sampled and their counts. Data is nested
 * from outer to inner, and nothing here sums or checks it.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class CustomerSampleAnalysisBean {

    private int code;
    private String message;
    private ContentDTO content;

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
         * The three totals are Strings, while the per-customer and per-product counts are ints.
         * Comparing a total with summed rows therefore needs a parse, which fails on null or
         * non-numeric text.
         */
        private String totalSampleCustomer;
        private String totalSampleCount;
        private String totalSampleProductCount;
        /**
         * Null until set; treat an empty list and a null one alike as meaning no customers.
         */
        private List<SampleCustomerListDTO> sampleCustomerList;

        public String getTotalSampleCustomer() {
            return totalSampleCustomer;
        }

        public void setTotalSampleCustomer(String totalSampleCustomer) {
            this.totalSampleCustomer = totalSampleCustomer;
        }

        public String getTotalSampleCount() {
            return totalSampleCount;
        }

        public void setTotalSampleCount(String totalSampleCount) {
            this.totalSampleCount = totalSampleCount;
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

        public static class SampleCustomerListDTO {

            private String customerName;
            /**
             * customSampleCount is stored as given and is not derived from sampleProductList, so
             * it may differ from the sum of productSampleCount over its products.
             */
            private int customSampleCount;
            /**
             * Stays null if never set; the getter returns this same list reference.
             */
            private List<SampleProductListDTO> sampleProductList;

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

            /**
             * Returns the live list, so adding or removing products through it changes this
             * customer.
             */
            public List<SampleProductListDTO> getSampleProductList() {
                return sampleProductList;
            }

            public void setSampleProductList(List<SampleProductListDTO> sampleProductList) {
                this.sampleProductList = sampleProductList;
            }

            /**
             * One product row inside a customer. Its count is an int, so a missing value reads as
             * 0.
             */
            public static class SampleProductListDTO {
                /**
                 * productName : 汤1
                 * productSampleCount : 7
                 */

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
