/*
 * Holds only the error code and message text of a syncChat reply, with plain accessors and no
 * checks.
 */
package com.bravivio.imsdk.bean;

/**
 * Reply to a syncChat request.
 */
public class SyncChatReply {
    private int error_code;
    private String msg;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
