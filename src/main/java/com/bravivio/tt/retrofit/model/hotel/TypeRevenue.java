package com.bravivio.tt.retrofit.model.hotel;

public class TypeRevenue {
    private String content;

    public String getContent() {
        return content;
    }
}
