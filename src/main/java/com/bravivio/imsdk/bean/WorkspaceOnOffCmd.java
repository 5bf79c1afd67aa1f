package com.bravivio.imsdk.bean;

/**
 * A workspace switched on or off by creator_id.
 */
public class WorkspaceOnOffCmd extends BaseCmd {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
