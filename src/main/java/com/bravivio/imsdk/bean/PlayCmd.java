/*
 * Adds to BaseCmd one string of message ids, stored unsplit.
 */
package com.bravivio.imsdk.bean;

/**
 * 语音已播放, msg_ids comma separated.
 */
public class PlayCmd extends BaseCmd {
    private String msg_ids;

    public String getMsg_ids() {
        return msg_ids;
    }

    public void setMsg_ids(String msg_ids) {
        this.msg_ids = msg_ids;
    }
}
