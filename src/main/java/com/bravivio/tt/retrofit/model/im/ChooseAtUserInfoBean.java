/*
 * Pairs a user id with a name, both set once by the constructor, which takes the id first. The
 * class is Serializable, so instances can go through Java serialization.
 */
package com.bravivio.tt.retrofit.model.im;

import java.io.Serializable;

public class ChooseAtUserInfoBean implements Serializable {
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
