package com.bravivio.imsdk.bean;

/**
 * Archive status of a conversation: 2 archived, other values unarchived.
 */
public class UpdateChatCmd extends BaseCmd {
    private int conversation_status;

    public int getConversation_status() {
        return conversation_status;
    }

    public void setConversation_status(int conversation_status) {
        this.conversation_status = conversation_status;
    }
}
