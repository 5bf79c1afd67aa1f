package com.bravivio.imsdk.bean;

import com.google.gson.internal.LinkedTreeMap;
import java.io.Serializable;

/**
 * 会话信息调整: conversations maps a conversation id to its changed name/avatar; SocketBus sets the raw map.
 */
public class UpdateChatInfoCmd extends BaseCmd {
    private ConversationsBean conversations;

    public ConversationsBean getConversations() {
        return conversations;
    }

    public void setConversations(ConversationsBean conversations) {
        this.conversations = conversations;
    }

    public static class ConversationsBean implements Serializable {

        private transient LinkedTreeMap map;

        public LinkedTreeMap getMap() {
            return map;
        }

        public void setMap(LinkedTreeMap map) {
            this.map = map;
        }
    }
}
