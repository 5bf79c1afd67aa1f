package com.bravivio.im.widget.bean;

/**
 * User details handed to a web page on start (token, company, name, uuid, phone, client type), and
 * whether it should hide its punch-clock footer (1).
 */
public class WebviewUserInfoBean {
    private String token;
    private String type;
    private String entityId;
    private String username;
    private String uuid;
    private String phone;
    private int hidePunchClockFooter;

    public void setToken(String token) {
        this.token = token;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getHidePunchClockFooter() {
        return hidePunchClockFooter;
    }

    public void setHidePunchClockFooter(int hidePunchClockFooter) {
        this.hidePunchClockFooter = hidePunchClockFooter;
    }
}
