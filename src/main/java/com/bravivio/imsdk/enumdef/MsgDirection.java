package com.bravivio.imsdk.enumdef;

/**
 * 消息方向, stored in Message.direction.
 */
public enum MsgDirection {
    send("send"),
    receive("receive");

    private final String value;

    MsgDirection(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
