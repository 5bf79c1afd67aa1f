/*
 * Wraps the sent reply as one Msg under data, reached through getData().getMsg(); either step may
 * be null.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

public class SendReplyMsgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Msg msg;

        public Msg getMsg() {
            return msg;
        }
    }

}
