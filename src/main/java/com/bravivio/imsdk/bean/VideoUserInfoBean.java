/*
 * Holds three strings for the other party of a call: id, name and avatar. The only constructor
 * takes all three, and the setters may replace them afterwards. Because it is Serializable with
 * only String fields, the whole bean can be passed by Java serialization.
 */
package com.bravivio.imsdk.bean;

import java.io.Serializable;

/**
 * The other side of a one-to-one call.
 */
public class VideoUserInfoBean implements Serializable {
    private String userId;
    private String userName;
    private String userAvatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public VideoUserInfoBean(String userId, String userName, String userAvatar) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }
}
