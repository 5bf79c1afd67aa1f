package com.bravivio.imsdk.bean;

/**
 * Subscription of a service conversation changed.
 */
public class SubscribeChangeCmd extends BaseCmd {
    private boolean subscibe;

    public boolean isSubscibe() {
        return subscibe;
    }

    public void setSubscibe(boolean subscibe) {
        this.subscibe = subscibe;
    }
}
