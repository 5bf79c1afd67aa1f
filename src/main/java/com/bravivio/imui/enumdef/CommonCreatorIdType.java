package com.bravivio.imui.enumdef;

/**
 * Fixed sender ids of system senders.
 */
public enum CommonCreatorIdType {
    NoticeAssistant("notice_assistant");

    private final String value;

    CommonCreatorIdType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
