package com.bravivio.imsdk.bean;

/**
 * Count of @ mentions the user has not confirmed yet.
 */
public class AtUnConfirmed extends BaseCmd {
    private int unconfirmed_at_count;

    public int getUnconfirmed_at_count() {
        return unconfirmed_at_count;
    }

    public void setUnconfirmed_at_count(int unconfirmed_at_count) {
        this.unconfirmed_at_count = unconfirmed_at_count;
    }
}
