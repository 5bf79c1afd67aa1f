/*
 * Copies the belong value from a request onto the stored conversation with the given chat id; it
 * posts nothing and returns false.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

public class JoinChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public JoinChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        String chatId = msgReqHolder.getConversationId();
        int belong = msgReqHolder.getBelong();
        //根据传入的chatId更新本地数据库
        try {
            // greenDAO's unique() throws when more than one row shares the chat id; that
            // exception, like any other from the lookup or the save, is caught, so the handler
            // still returns false.
            Conversation conversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chatId))
                    .unique();
            // An unknown chat id leaves the database unchanged.
            if (conversation != null) {
                conversation.setBelong(belong);
                conversationManager.saveOrUpdate(conversation);
            }
        } catch (Exception ex) {
        }
        return false;
    }
}
