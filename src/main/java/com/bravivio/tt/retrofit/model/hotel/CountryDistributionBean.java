package com.bravivio.tt.retrofit.model.hotel;

public class CountryDistributionBean {
    private String content;

    public String getContent() {
        return content;
    }
}
