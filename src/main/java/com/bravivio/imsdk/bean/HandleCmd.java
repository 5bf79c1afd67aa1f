package com.bravivio.imsdk.bean;

/**
 * 处理消息: msg_ids (comma separated) and the new handled status.
 */
public class HandleCmd extends BaseCmd {
    private String msg_ids;
    private int status;

    public String getMsg_ids() {
        return msg_ids;
    }

    public void setMsg_ids(String msg_ids) {
        this.msg_ids = msg_ids;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
