/*
 * Clears a conversation's stored messages but keeps its row, and tells listeners about both
 * changes. Message rows are deleted first, then the stored conversation's preview text and unread
 * count are reset and posted on UPDATE_CONVERSATION_TAG. dispose returns false on every path.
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

/**
 * Deletes every message of a conversation (obj) but keeps the conversation, whose preview is
 * emptied; posts DELETE_CHAT_ALL_MSGS with the chat id.
 */
public class DeleteChatAllMsgsDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public DeleteChatAllMsgsDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        Conversation conversation = (Conversation) handlerMsg.obj;
        // A null obj or an empty chat id stops here, with nothing deleted and no event posted.
        if (conversation == null || TextUtils.isEmpty(conversation.getChatId())) {
            return false;
        }
        String chatId = conversation.getChatId();
        try {
            // Removes every message row that carries this chat id, whatever its status.
            messageManager.delete(messageManager.queryBuilder()
                    .where(MessageDao.Properties.ChatId.eq(chatId)).list());
            // If no conversation row is stored for the chat id, only the messages are cleared and
            // UPDATE_CONVERSATION_TAG is not posted.
            Conversation dbConversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chatId)).unique();
            if (dbConversation != null) {
                dbConversation.setContent("");
                dbConversation.setUnreadCount(0);
                conversationManager.saveOrUpdate(dbConversation);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", dbConversation);
            }
        } catch (Exception e) {
            // A database error skips the DELETE_CHAT_ALL_MSGS post below, so listeners get no
            // clear event for a run that failed partway.
            IMReporter.reportDBException(e);
            return false;
        }
        RxBus.get().post("DELETE_CHAT_ALL_MSGS", chatId);
        return false;
    }
}
