/*
 * Only the innermost class carries data: CustomerSampleListDTO holds customer id, name, sample
 * cost and sample count as strings, while the outer class and ContentDTO declare no fields.
 */
package com.bravivio.tt.retrofit.model.hotel;

public class DevelopCustomerAnalysisBean {

    public static class ContentDTO {

        public static class CustomerSampleListDTO {
            private String customerId;
            private String customerName;
            private String sampleCost;
            private String sampleCount;

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getSampleCost() {
                return sampleCost;
            }

            public String getSampleCount() {
                return sampleCount;
            }
        }

    }

}
