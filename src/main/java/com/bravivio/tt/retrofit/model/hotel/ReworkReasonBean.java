package com.bravivio.tt.retrofit.model.hotel;

public class ReworkReasonBean {
    private String content;

    public String getContent() {
        return content;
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
