package com.bravivio.tt.retrofit.model.im;

public class ChooseAtUserInfoBean {
    private String name;
    private String userId;

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public ChooseAtUserInfoBean(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }
}
