/*
 * Holds a list of product categories, each with a reworkDetailList of reason and amount pairs,
 * giving two levels to iterate.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ReworkReasonBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String productCategory;
        private List<ContentDTO.ReworkDetailListDTO> reworkDetailList;

        public String getProductCategory() {
            return productCategory;
        }

        public List<ContentDTO.ReworkDetailListDTO> getReworkDetailList() {
            return reworkDetailList;
        }

        public static class ReworkDetailListDTO {
            /**
             * The amount is kept as a String, so totals across reasons need parsing and can fail
             * on non-numeric text.
             */
            private String reworkAmount;
            private String reworkReason;

            public String getReworkAmount() {
                return reworkAmount;
            }

            public String getReworkReason() {
                return reworkReason;
            }
        }

    }

}
