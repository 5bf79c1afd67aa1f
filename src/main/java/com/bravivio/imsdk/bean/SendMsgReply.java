/*
 * Holds an error code, a text msg and a nested DataBean whose msg is the message object. The two
 * msg names refer to different things.
 */
package com.bravivio.imsdk.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

/**
 * Server reply to a sent message: error_code 0 and the stored message, or an error.
 */
public class SendMsgReply {
    private int error_code;
    private String msg;
    /**
     * Nothing here ensures data is present; check it for null before reading data.msg.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private Msg msg;

        public Msg getMsg() {
            return msg;
        }

        public void setMsg(Msg msg) {
            this.msg = msg;
        }
    }
}
