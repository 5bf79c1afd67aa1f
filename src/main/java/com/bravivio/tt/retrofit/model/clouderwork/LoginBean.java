/*
 * Holds login fields; phone, token, username and uuid can be replaced through setters, while id
 * and expire_at can only be read.
 */
package com.bravivio.tt.retrofit.model.clouderwork;

public class LoginBean {
    /**
     * This is an int, so its largest value is 2147483647; it reads 0 when never assigned.
     */
    private int expire_at;
    private String id;
    private String phone;
    private String token;
    private String username;
    private String uuid;

    public int getExpire_at() {
        return expire_at;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The setters overwrite in place, so every holder of this object sees the new value.
     */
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
