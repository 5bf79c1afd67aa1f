package com.bravivio.tt.retrofit.model.hotel;

public class MaterialCostCategoryListBean {
    private String content;

    public String getContent() {
        return content;
    }
}
