/*
 * Adds one int receive_status to BaseCmd; nothing here checks that it is 0 or 1.
 */
package com.bravivio.imsdk.bean;

/**
 * receive_status 0 notify, 1 quiet.
 */
public class ReceiveStatusChangedCmd extends BaseCmd {
    private int receive_status;

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }
}
