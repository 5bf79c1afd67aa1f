package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class FreFeedbackProductBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<ContentDTO.CategoryFeedbackListDTO> categoryFeedbackList;
        private List<ContentBean.PieDataListBean> pieDataList;

        public List<ContentDTO.CategoryFeedbackListDTO> getCategoryFeedbackList() {
            return categoryFeedbackList;
        }

        public List<ContentBean.PieDataListBean> getPieDataList() {
            return pieDataList;
        }

        public static class CategoryFeedbackListBean {
        }


        public static class PieDataListBean {
            private String name;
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


    public static class ContentDTO {

        public static class CategoryFeedbackListDTO {
            private String feedbackCount;
            private List<ContentDTO.CategoryFeedbackListDTO.FeedbackKeywordListBean> feedbackKeywordList;
            private List<String> feedbackProductList;
            private String productCategory;
            private String sampleQuantity;

            public String getFeedbackCount() {
                return feedbackCount;
            }

            public List<ContentDTO.CategoryFeedbackListDTO.FeedbackKeywordListBean> getFeedbackKeywordList() {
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

            public static class FeedbackKeywordListBean {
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

}
