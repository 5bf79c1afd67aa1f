/*
 * Holds a page of messages: messages and recent_messages as lists of Msg, and next as a primitive
 * boolean that is false when unset.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import java.util.List;

public class MsgListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Msg> messages;
        private boolean next;
        private List<Msg> recent_messages;

        public List<Msg> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }

        public List<Msg> getRecent_messages() {
            return recent_messages;
        }
    }

}
