package com.bravivio.imsdk.bean;

/**
 * Request for replies (or played voices) newer than sid in the given conversations.
 */
public class SyncReplyMsg {
    private long sid;
    private String conversation_ids;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getConversation_ids() {
        return conversation_ids;
    }

    public void setConversation_ids(String conversation_ids) {
        this.conversation_ids = conversation_ids;
    }
}
