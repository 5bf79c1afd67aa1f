package com.bravivio.tt.retrofit.model.shop;

public class AccountOverviewBean {
    private String result;

    public String getResult() {
        return result;
    }
}
