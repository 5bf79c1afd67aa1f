package com.bravivio.tt.retrofit.model.hotel;

public class ProductionProgressBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String fieldDataList;

        public String getFieldDataList() {
            return fieldDataList;
        }
    }

}
