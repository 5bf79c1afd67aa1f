package com.bravivio.imsdk.bean;

import java.util.List;

/**
 * End of a conversation sync: the ids still to sync, none when done.
 */
public class PushChatFinish {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> conversation_ids;

        public List<String> getConversation_ids() {
            return conversation_ids;
        }

        public void setConversation_ids(List<String> conversation_ids) {
            this.conversation_ids = conversation_ids;
        }
    }
}
