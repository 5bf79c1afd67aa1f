/*
 * Copies only the data field of an incoming Message onto the stored message with the same message
 * id and saves it. All other stored fields are left as they were, and no event is posted.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

public class UpdateMsgDataDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgDataDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) handlerMsg.obj;
        if (message != null) {
            String msgId = message.getMsgId();
            // unique() expects at most one stored row per message id and returns null when there
            // is none.
            com.bravivio.imsdk.bean.db.Message dbMssage = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId))
                    .unique();
            // An unknown message id is not inserted; the call does nothing.
            if (dbMssage != null) {
                dbMssage.setData(message.getData());
                messageManager.saveOrUpdate(dbMssage);
            }
        }
        return false;
    }
}
