/*
 * Holds a list of categories, each a productCategory label with a list of name/value tag pairs.
 * Both tag fields are text, and nothing here merges entries that share a productCategory.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductRequirementBean {
    private List<ContentDTO> content;

    public List<ContentDTO> getContent() {
        return content;
    }

    public static class ContentDTO {
        private String productCategory;
        /**
         * Null when absent, so check for null before iterating.
         */
        private List<ContentDTO.TagDetailListDTO> tagDetailList;

        public String getProductCategory() {
            return productCategory;
        }

        public List<ContentDTO.TagDetailListDTO> getTagDetailList() {
            return tagDetailList;
        }

        public static class TagDetailListDTO {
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
