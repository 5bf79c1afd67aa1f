package com.bravivio.tt.retrofit.model.shop;

import java.io.Serializable;

public class ShopMemberBean implements Serializable {
    private String avatar;
    private String cellphone;
    private String name;
    private String role;
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
