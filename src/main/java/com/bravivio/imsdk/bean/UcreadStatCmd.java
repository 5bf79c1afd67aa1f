package com.bravivio.imsdk.bean;

/**
 * Unread count of a workspace (usergroup_id).
 */
public class UcreadStatCmd extends BaseCmd {
    private int unread_num;

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }
}
