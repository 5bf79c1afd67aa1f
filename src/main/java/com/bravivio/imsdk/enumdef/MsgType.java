package com.bravivio.imsdk.enumdef;

/**
 * type of a socket message or command.
 */
public enum MsgType {
    message("message"),
    special("special"),
    message_management("message_management"),
    member_management("member_management"),
    conversation("conversation"),
    video_conference("video_conference");

    private final String value;

    MsgType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
