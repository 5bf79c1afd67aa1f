package com.bravivio.imui.utils;

/**
 * One search filter typed into the message search box: atText is what the box shows,
 * atSendText what is sent as the search order, type (SearchTypeEnum) whether it limits by sender
 * (userId) or by conversation (conversationId).
 */
public class SearchParamHolder {
    public String atText;
    public String atSendText;
    public String userId;
    public String userName;
    public String conversationId;
    public String type;

    public String getAtText() {
        return atText;
    }

    public void setAtText(String atText) {
        this.atText = atText;
    }

    public String getAtSendText() {
        return atSendText;
    }

    public void setAtSendText(String atSendText) {
        this.atSendText = atSendText;
    }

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

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
