/*
 * Applies a read-status change to one stored message. The request holder in the Android Message
 * supplies a message id and a read status. The stored row with that id is looked up, and if it is
 * found its read field is overwritten and saved.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

public class UpdateMsgReadStatusDispose implements MsgDispose{

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgReadStatusDispose(MessageManager messageManager,ConversationManager conversationManager){
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) msg.obj;
        // With no holder there is nothing to apply; this path, like every other, returns false.
        if(msgReqHolder == null){
            return false;
        }
        String msgId = msgReqHolder.getMsgId();
        int readStatus = msgReqHolder.getReadStatus();
        com.bravivio.imsdk.bean.db.Message dbMsg = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgId))
                .unique();
        // An id with no stored row is ignored, so the update is dropped without any event.
        if(dbMsg !=null){
            dbMsg.setRead(readStatus);
            messageManager.saveOrUpdate(dbMsg);
        }

        return false;
    }
}
