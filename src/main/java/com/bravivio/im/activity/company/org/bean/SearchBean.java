/*
 * Holds one row of the search list, with fields for both contacts and group conversations. type is
 * the SearchOrgType code that SearchOrgAdapter returns as the view type, so it decides which
 * holder shows the row. Being Serializable lets a row be passed whole.
 */
package com.bravivio.im.activity.company.org.bean;

import java.io.Serializable;

/**
 * A search result row: a contact (type CONTACTS) or a group conversation (type GROUP), by SearchOrgType.
 */
public class SearchBean implements Serializable {
    private int type;
    private String id;
    private String name;
    private String nickname;
    private String phone;
    private String avatar;
    /**
     * conversationType, business_type and status have counterparts of the same meaning in
     * SearchGroupBean.SearchConversations.
     */
    private int conversationType;
    /**
     * The snake_case name is kept, so the accessors are getBusiness_type and setBusiness_type.
     */
    private String business_type;
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
