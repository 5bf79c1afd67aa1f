package com.bravivio.imsdk.enumdef;

/**
 * 会话消息接收状态: 0 notify, anything else quiet (ReceiveStatusChangedCmd.receive_status).
 */
public enum ChatReceiveStatus {
    notify(0),
    quiet(1);

    private final int value;

    ChatReceiveStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
