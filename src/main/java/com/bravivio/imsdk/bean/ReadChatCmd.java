package com.bravivio.imsdk.bean;

/**
 * Reset of a conversation's unread count (resetunread) or a message read on another device (read).
 */
public class ReadChatCmd extends BaseCmd {
    private int scene;

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
