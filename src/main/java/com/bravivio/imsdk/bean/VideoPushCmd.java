/*
 * Adds to BaseCmd the details of an incoming call: conversation id and type, room, user, device,
 * the inviter's id, name and avatar, and an audio_only int. Every field has only a plain accessor,
 * so no value is checked or converted.
 */
package com.bravivio.imsdk.bean;

/**
 * 网络呼叫 command (type video_conference).
 */
public class VideoPushCmd extends BaseCmd {
    private String conversation;
    private int conversation_type;
    /**
     * Room as a string, passed through unchanged.
     */
    private String room;
    private String user;
    private String device;
    /**
     * The inviter's id, with the name and avatar carried alongside it.
     */
    private String inviter;
    private String inviter_name;
    private String inviter_avatar;
    /**
     * An int rather than a boolean; no helper converts it, so callers compare the number
     * themselves.
     */
    private int audio_only;

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public void setInviter_name(String inviter_name) {
        this.inviter_name = inviter_name;
    }

    public String getInviter_avatar() {
        return inviter_avatar;
    }

    public void setInviter_avatar(String inviter_avatar) {
        this.inviter_avatar = inviter_avatar;
    }

    public int getAudio_only() {
        return audio_only;
    }

    public void setAudio_only(int audio_only) {
        this.audio_only = audio_only;
    }
}
