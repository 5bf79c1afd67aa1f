/*
 * Copies the follow-thread status of an incoming Message onto the stored message with the same id.
 * The stored row is then saved and posted as UPDATE_MESSAGE_INFO.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

/**
 * @Description: 更新消息 持续跟进状态消息等
 */
public class UpdateMsgFollowStatusIDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMsgFollowStatusIDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) handlerMsg.obj;
        if (message == null) return false;
        com.bravivio.imsdk.bean.db.Message dbMessage = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(message.getMsgId()))
                .unique();
        // A message that is not stored is ignored rather than inserted.
        if (dbMessage != null) {
            dbMessage.setFollowThreadStatus(message.getFollowThreadStatus());
            messageManager.saveOrUpdate(dbMessage);
            // The stored object is posted, not the incoming one, so listeners receive the complete
            // record.
            RxBus.get().post("UPDATE_MESSAGE_INFO", dbMessage);
        }
        return false;
    }
}
