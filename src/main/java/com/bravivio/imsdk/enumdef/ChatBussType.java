package com.bravivio.imsdk.enumdef;

/**
 * business_type of a group conversation.
 */
public enum ChatBussType {
    project("project"),
    department("department");

    private final String value;

    ChatBussType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
