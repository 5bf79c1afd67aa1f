/*
 * Updates a conversation found by its primary key rather than by chat id. The incoming object
 * keeps the stored content, time and unread count and takes every other field from the payload.
 * After the save, all conversations are reloaded and posted as GET_CONVERSATIONS_TAG, sorted by
 * top level and then by time, both descending.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;

import java.util.List;

/**
 * @Description: 更新会话(保留本地内容、时间和未读数)并刷新会话列表
 */
public class UpdateMocChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateMocChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        Conversation conversation = (Conversation) handlerMsg.obj;
        Conversation localConversation = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.Id.eq(conversation.getId()))
                .unique();
        // With no stored row for this key, nothing is saved and no list is posted.
        if (localConversation == null) return false;
        conversation.setContent(localConversation.getContent());
        conversation.setTime(localConversation.getTime());
        conversation.setUnreadCount(localConversation.getUnreadCount());
        conversationManager.saveOrUpdate(conversation);

        // The reload reads every conversation with no filter, so the event carries the full sorted
        // table.
        List<Conversation> list = conversationManager.queryBuilder()
                .orderDesc(ConversationDao.Properties.TopLevel, ConversationDao.Properties.Time)
                .list();
        RxBus.get().post("GET_CONVERSATIONS_TAG", list);
        return false;
    }
}
