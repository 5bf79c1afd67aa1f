/*
 * Saves the Message in obj through saveOrUpdate and posts no event. It is the save-only
 * counterpart of the handler that also posts UPDATE_MESSAGE_INFO.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

public class UpdateMsgOnlyDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgOnlyDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) handlerMsg.obj;
        // A null payload ends the call without touching the database.
        if (message == null) return false;
        messageManager.saveOrUpdate(message);
        return false;
    }
}
