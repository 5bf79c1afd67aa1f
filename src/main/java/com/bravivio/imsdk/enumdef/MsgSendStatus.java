package com.bravivio.imsdk.enumdef;

/**
 * 消息发送状态, stored in Message.status.
 */
public enum MsgSendStatus {
    sending(0),
    success(1),
    failded(2);

    private final int value;

    MsgSendStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
