package com.bravivio.tt.retrofit.model.job;

public class JobHotTag {
    private String hot_offer_tags;

    public String getHot_offer_tags() {
        return hot_offer_tags;
    }
}
