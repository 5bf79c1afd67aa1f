/*
 * Saves the Message in obj as it is and then posts it as UPDATE_MESSAGE_INFO. No lookup or merge
 * with the stored row is done.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

public class UpdateMsgAndUIDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgAndUIDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) handlerMsg.obj;
        // A null payload saves nothing and posts nothing.
        if (message == null) return false;
        messageManager.saveOrUpdate(message);
        // The event is posted after the save, so listeners that re-read the row see the new data.
        RxBus.get().post("UPDATE_MESSAGE_INFO", message);
        return false;
    }
}
