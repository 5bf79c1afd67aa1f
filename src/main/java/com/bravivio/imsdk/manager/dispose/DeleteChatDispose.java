/*
 * Removes a conversation and all of its messages from the local database by chat id. Conversation
 * rows are deleted before message rows. A database error is reported, but
 * UPDATE_CONVERSATION_SUCCESS is still posted, so listeners reload whatever the database now
 * holds. dispose returns false on every path.
 */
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

import java.util.List;

/**
 * Deletes a conversation (obj, by chat id) and all of its messages, then posts
 * UPDATE_CONVERSATION_SUCCESS so the conversation list reloads.
 */
public class DeleteChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public DeleteChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        Conversation conversation = (Conversation) handlerMsg.obj;
        if (conversation == null || TextUtils.isEmpty(conversation.getChatId())) {
            return false;
        }
        String chatId = conversation.getChatId();
        try {
            // list() rather than unique() deletes every row that carries the chat id, so duplicate
            // rows go as well.
            List<Conversation> conversations = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chatId)).list();
            conversationManager.delete(conversations);
            messageManager.delete(messageManager.queryBuilder()
                    .where(MessageDao.Properties.ChatId.eq(chatId)).list());
        } catch (Exception e) {
            // Unlike DeleteChatAllMsgsDispose, an error here does not stop the event below from
            // being posted.
            IMReporter.reportDBException(e);
        }
        RxBus.get().post("UPDATE_CONVERSATION_SUCCESS", chatId);
        return false;
    }
}
