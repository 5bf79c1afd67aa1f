package com.bravivio.imsdk.enumdef;

/**
 * Type of one part of a section or files message (an image, a video, a file or a share).
 */
public enum MsgSectionType {
    image("image"),
    video("video"),
    file("file"),
    share("share"),
    section("section");

    private final String value;

    MsgSectionType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
