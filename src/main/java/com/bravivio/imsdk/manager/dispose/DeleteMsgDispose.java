/*
 * Deletes the rows of one message by msg id and, when arg1 asks for it, rebuilds the owning
 * conversation's preview from the messages that remain. The chat id comes from the passed message
 * or, failing that, from the first deleted row, so a caller may pass just a msg id. Only the
 * preview text changes; the unread count stays as it is.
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
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imsdk.utils.IMReporter;

import java.util.List;

/**
 * Deletes one message (obj, by msg id). With arg1 1 the conversation preview is rebuilt from the
 * newest message left and posted.
 */
public class DeleteMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public DeleteMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        com.bravivio.imsdk.bean.db.Message message = (com.bravivio.imsdk.bean.db.Message) handlerMsg.obj;
        if (message == null || TextUtils.isEmpty(message.getMsgId())) {
            return false;
        }
        try {
            // Every row with this msg id is fetched and deleted, not only one.
            List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(message.getMsgId())).list();
            messageManager.delete(messages);
            String chatId = message.getChatId();
            // The fetched entities still hold their chat id after the delete, so it can be read
            // from them.
            if (TextUtils.isEmpty(chatId) && !messages.isEmpty()) {
                chatId = messages.get(0).getChatId();
            }
            // Any arg1 other than 1, for example 0, skips the rebuild, and the conversation keeps
            // the deleted message's text as its preview.
            if (handlerMsg.arg1 == 1 && !TextUtils.isEmpty(chatId)) {
                Conversation conversation = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(chatId)).unique();
                if (conversation != null) {
                    // The highest remaining sid is the newest message. For example, with sids 5, 7
                    // and 9 left after sid 10 is deleted, the preview is built from 9. With no
                    // message left, the preview becomes empty.
                    com.bravivio.imsdk.bean.db.Message last = messageManager.queryBuilder()
                            .where(MessageDao.Properties.ChatId.eq(chatId))
                            .orderDesc(MessageDao.Properties.Sid).limit(1).unique();
                    conversation.setContent(last == null ? "" : IMBuilder.buildConversationContent(last));
                    conversationManager.saveOrUpdate(conversation);
                    RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                }
            }
        } catch (Exception e) {
            // An error ends the remaining steps, so UPDATE_CONVERSATION_TAG is not posted for that
            // run.
            IMReporter.reportDBException(e);
        }
        return false;
    }
}
