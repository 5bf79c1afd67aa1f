package com.bravivio.tt.retrofit.model.hotel;

import java.util.List;

public class ReworkReasonBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String productCategory;
        private List<ContentDTO.ReworkDetailListDTO> reworkDetailList;

        public String getProductCategory() {
            return productCategory;
        }

        public List<ContentDTO.ReworkDetailListDTO> getReworkDetailList() {
            return reworkDetailList;
        }

        public static class ReworkDetailListBean {
            private boolean empty;

            public boolean isEmpty() {
                return empty;
            }
        }

    }


    public static class ContentDTO {

        public static class ReworkDetailListDTO {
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
