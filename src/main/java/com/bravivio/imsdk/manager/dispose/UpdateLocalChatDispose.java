/*
 * Upserts an incoming Conversation and counts it as one new unread message. If a row with the same
 * chat id exists, the incoming object takes that row's key and its unread count plus one. It also
 * keeps the row's receive-message status, top level, at info and draft, so these locally kept
 * values survive the overwrite. A conversation with no stored row starts at one unread. The result
 * is saved and posted as UPDATE_CONVERSATION_TAG.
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
 * @Description: //沿用本地会话id 未读数unreadCount(+1)
 */
public class UpdateLocalChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateLocalChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // A null payload returns before any query; a non-null one must be a Conversation.
        if (handlerMsg.obj == null) return false;
        Conversation conversation = (Conversation) handlerMsg.obj;
        List<Conversation> conversationList = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(conversation.getChatId()))
                .list();
        if (conversationList != null && !conversationList.isEmpty()) {
            conversation.setId(conversationList.get(0).getId());
            // Each call adds exactly one, so a stored count of 4 becomes 5.
            conversation.setUnreadCount(conversationList.get(0).getUnreadCount() + 1);
            conversation.setReceiveMsgStatus(conversationList.get(0).getReceiveMsgStatus());
            conversation.setTopLevel(conversationList.get(0).getTopLevel());
            conversation.setAtInfo(conversationList.get(0).getAtInfo());
            conversation.setDraft(conversationList.get(0).getDraft());
        } else {
            //新建会话时未读数为1
            conversation.setUnreadCount(1);
        }
        // The save covers both branches, so a new conversation is inserted here with its count of
        // 1.
        conversationManager.saveOrUpdate(conversation);
        RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
        return false;
    }
}
