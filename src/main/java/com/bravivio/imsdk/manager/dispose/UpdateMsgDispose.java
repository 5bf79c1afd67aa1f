/*
 * Persists the Message in obj through saveOrUpdate. There is no lookup, no merge with a stored row
 * and no event, so the UI is not told of the change.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

public class UpdateMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }
    @Override
    public boolean dispose(Message handlerMsg) {
        com.bravivio.imsdk.bean.db.Message messages = (com.bravivio.imsdk.bean.db.Message) handlerMsg.obj;
        messageManager.saveOrUpdate(messages);
        return false;
    }
}
