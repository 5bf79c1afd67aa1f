package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.utils.IMReporter;

/**
 * Sets a conversation's unread count (obj is the chat id) to 0 and posts it.
 */
public class ClearUnreadNumDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public ClearUnreadNumDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        String chatId = (String) handlerMsg.obj;
        if (TextUtils.isEmpty(chatId)) {
            return false;
        }
        try {
            Conversation conversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chatId)).unique();
            if (conversation != null && conversation.getUnreadCount() != 0) {
                conversation.setUnreadCount(0);
                conversationManager.saveOrUpdate(conversation);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            }
        } catch (Exception e) {
            IMReporter.reportDBException(e);
        }
        return false;
    }
}
