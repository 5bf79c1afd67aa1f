/*
 * Bundles five strings describing a read receipt: type, platform, action, the conversation id and
 * the message id. There are no defaults or checks, so any field left unset stays null.
 */
package com.bravivio.imsdk.bean;

/**
 * 已读 receipt sent over sendMsg.
 */
public class PushReadMsg {
    private String type;
    private String platform;
    private String action;
    private String conversation_id;
    private String msg_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    /**
     * Id of the message the receipt refers to.
     */
    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }
}
