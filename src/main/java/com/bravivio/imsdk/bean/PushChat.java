package com.bravivio.imsdk.bean;

import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import java.util.List;

/**
 * A batch of conversations pushed during a sync.
 */
public class PushChat {
    private List<Chat> conversations;

    public List<Chat> getConversations() {
        return conversations;
    }

    public void setConversations(List<Chat> conversations) {
        this.conversations = conversations;
    }
}
