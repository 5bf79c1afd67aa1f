package com.bravivio.imsdk.enumdef;

/**
 * 会话归档状态, as kept per conversation by IMSPUtil: unknow until fetched, 2 archived (as UpdateChatCmd.conversation_status).
 */
public enum ChatArchiveStatus {
    unknow(-1),
    archived(2);

    private final int value;

    ChatArchiveStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
