package com.bravivio.imsdk.enumdef;

/**
 * 发送平台 of an outgoing message.
 */
public enum MsgPlatform {
    android("android");

    private final String value;

    MsgPlatform(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
