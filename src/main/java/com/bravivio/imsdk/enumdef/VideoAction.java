package com.bravivio.imsdk.enumdef;

/**
 * action of a video_conference command.
 */
public enum VideoAction {
    invite("invite"),
    join("join"),
    leave("leave"),
    close("close"),
    reject("reject"),
    timeout("timeout"),
    members_change("members_change");

    private final String value;

    VideoAction(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
