/*
 * Adds to BaseCmd the id and display name of the user who pinned, both plain strings set and read
 * without checks.
 */
package com.bravivio.imsdk.bean;

/**
 * Pin of a message to the conversation top by pin_user.
 */
public class PinCmd extends BaseCmd {
    private String pin_user_id;
    private String pin_user_name;

    public String getPin_user_id() {
        return pin_user_id;
    }

    public void setPin_user_id(String pin_user_id) {
        this.pin_user_id = pin_user_id;
    }

    public String getPin_user_name() {
        return pin_user_name;
    }

    public void setPin_user_name(String pin_user_name) {
        this.pin_user_name = pin_user_name;
    }
}
