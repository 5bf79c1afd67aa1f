package com.bravivio.tt.retrofit.model;

public class LoginBean {
    private String phone;
    private String token;
    private String username;
    private String uuid;

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
