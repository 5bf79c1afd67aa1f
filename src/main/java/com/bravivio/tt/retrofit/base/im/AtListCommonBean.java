package com.bravivio.tt.retrofit.base.im;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Describes one mention entry: its at_id, the conversation's id, name and int type, and the Msg it
 * points to. The message is the only field that can be replaced, through setMessage.
 */
public class AtListCommonBean {
    private String at_id;
    private String conversation_id;
    private String conversation_name;
    private int conversation_type;
    private Msg message;

    public String getAt_id() {
        return at_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public String getConversation_name() {
        return conversation_name;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public Msg getMessage() {
        return message;
    }

    /**
     * Stores the given Msg reference as is, including null; getMessage then returns exactly what
     * was stored here.
     */
    public void setMessage(Msg message) {
        this.message = message;
    }
}
