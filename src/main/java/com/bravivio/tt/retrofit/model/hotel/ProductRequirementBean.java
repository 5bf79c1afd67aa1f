package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ProductRequirementBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String productCategory;
        private List<ContentDTO.TagDetailListDTO> tagDetailList;

        public String getProductCategory() {
            return productCategory;
        }

        public List<ContentDTO.TagDetailListDTO> getTagDetailList() {
            return tagDetailList;
        }

        public static class TagDetailListBean {
            private boolean empty;

            public boolean isEmpty() {
                return empty;
            }
        }

    }


    public static class ContentDTO {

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
