package com.bravivio.tt.retrofit.model.hotel;

public class ProductProgressStatusBean {
    private String content;

    public String getContent() {
        return content;
    }
}
