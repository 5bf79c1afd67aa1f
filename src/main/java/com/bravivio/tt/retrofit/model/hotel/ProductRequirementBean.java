package com.bravivio.tt.retrofit.model.hotel;

public class ProductRequirementBean {
    private String content;

    public String getContent() {
        return content;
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
