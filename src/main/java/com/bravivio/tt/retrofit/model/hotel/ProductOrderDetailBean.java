/*
 * Holds one order in content: customerName, salesName, productName, productNo, prdNo, and a list
 * of progress steps, each a date and a status as text. Nothing here orders the steps or parses the
 * dates, so the steps keep the order they were written in.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductOrderDetailBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private String customerName;
        private String prdNo;
        private String productName;
        private String productNo;
        /**
         * May be null or empty, so code walking the steps must check for both.
         */
        private List<ContentDTO.ProgressesListDTO> progressesList;
        private String salesName;

        public String getCustomerName() {
            return customerName;
        }

        public String getPrdNo() {
            return prdNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public List<ContentDTO.ProgressesListDTO> getProgressesList() {
            return progressesList;
        }

        public String getSalesName() {
            return salesName;
        }

        public static class ProgressesListDTO {
            /**
             * A plain string; no date type or format is enforced here.
             */
            private String date;
            private String status;

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }
        }

    }

}
