package com.bravivio.imsdk.bean;

import com.bravivio.imsdk.bean.db.Conversation;

/**
 * Posted on SERVICE_NOTIFY_SUBSCIBE_TAG with the conversation whose subscription changed.
 */
public class SubscribeChangeEventBean {
    public Conversation conversation;

    public SubscribeChangeEventBean(Conversation conversation) {
        this.conversation = conversation;
    }
}
