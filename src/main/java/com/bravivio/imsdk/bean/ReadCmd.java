package com.bravivio.imsdk.bean;

/**
 * 已读 command and readstat push: the last read message and the unread count left.
 */
public class ReadCmd extends BaseCmd {
    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
