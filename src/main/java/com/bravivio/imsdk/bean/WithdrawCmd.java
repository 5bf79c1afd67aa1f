package com.bravivio.imsdk.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

/**
 * 撤回 or 删除 of a message; reply_info is the thread's reply summary after the withdraw.
 */
public class WithdrawCmd extends BaseCmd {
    private String thread_id;
    private Msg.ReplyInfo reply_info;

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public Msg.ReplyInfo getReply_info() {
        return reply_info;
    }

    public void setReply_info(Msg.ReplyInfo reply_info) {
        this.reply_info = reply_info;
    }
}
