/*
 * Wraps a list of Chat conversations under data; the wrapper and the list both read null when
 * unset.
 */
package com.bravivio.tt.retrofit.model.im.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import java.util.List;

public class ServiceNotificationConvListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Chat> conversations;

        public List<Chat> getConversations() {
            return conversations;
        }
    }

}
