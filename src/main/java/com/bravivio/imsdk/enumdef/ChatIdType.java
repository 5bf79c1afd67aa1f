package com.bravivio.imsdk.enumdef;

/**
 * Conversation ids of fixed service conversations.
 */
public enum ChatIdType {
    service_notification("service_notification");

    private final String value;

    ChatIdType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
