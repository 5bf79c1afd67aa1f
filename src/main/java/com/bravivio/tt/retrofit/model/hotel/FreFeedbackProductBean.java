/*
 * Read-only tree rooted at content with two lists. Category feedback entries hold a category, a
 * feedback count, a sample quantity, a list of product names and a nested list of keyword
 * name/value pairs. Pie entries hold a name, a value and a Double rate. Reaching a keyword goes
 * content → categoryFeedbackList → entry → feedbackKeywordList, and each step can be null when
 * unset.
 */
package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FreFeedbackProductBean {
    private ContentDTO content;

    public ContentDTO getContent() {
        return content;
    }

    public static class ContentDTO {
        private List<ContentDTO.CategoryFeedbackListDTO> categoryFeedbackList;
        private List<ContentDTO.PieDataListDTO> pieDataList;

        public List<ContentDTO.CategoryFeedbackListDTO> getCategoryFeedbackList() {
            return categoryFeedbackList;
        }

        public List<ContentDTO.PieDataListDTO> getPieDataList() {
            return pieDataList;
        }

        public static class CategoryFeedbackListDTO {
            /**
             * The feedback count and sample quantity are strings, so ratios between them need
             * parsing and a guard against a zero divisor.
             */
            private String feedbackCount;
            /**
             * This list is nested three levels deep, so its element type is spelled with the full
             * ContentDTO.CategoryFeedbackListDTO prefix; renaming an outer class changes this
             * declaration too.
             */
            private List<ContentDTO.CategoryFeedbackListDTO.FeedbackKeywordListDTO> feedbackKeywordList;
            /**
             * Product names are plain strings with no id, so duplicate names cannot be told apart
             * here.
             */
            private List<String> feedbackProductList;
            private String productCategory;
            private String sampleQuantity;

            public String getFeedbackCount() {
                return feedbackCount;
            }

            public List<ContentDTO.CategoryFeedbackListDTO.FeedbackKeywordListDTO> getFeedbackKeywordList() {
                return feedbackKeywordList;
            }

            public List<String> getFeedbackProductList() {
                return feedbackProductList;
            }

            public String getProductCategory() {
                return productCategory;
            }

            public String getSampleQuantity() {
                return sampleQuantity;
            }

            public static class FeedbackKeywordListDTO {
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


        public static class PieDataListDTO {
            private String name;
            /**
             * The boxed Double is null when unset, and unboxing it for chart math throws
             * NullPointerException.
             */
            private Double rate;
            private String value;

            public String getName() {
                return name;
            }

            public Double getRate() {
                return rate;
            }

            public String getValue() {
                return value;
            }
        }

    }

}
