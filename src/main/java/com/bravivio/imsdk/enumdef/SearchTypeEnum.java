package com.bravivio.imsdk.enumdef;

/**
 * Kind of a message search filter: from a sender or in a conversation.
 */
public enum SearchTypeEnum {
    FROM("from"),
    IN("in");

    private final String value;

    SearchTypeEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
