/*
 * Clears the unread count of one conversation, found by holder.getConversationId. It then
 * recomputes the parent conversation's unread count from the database instead of subtracting from
 * it. Each saved conversation is posted on UPDATE_CONVERSATION_TAG, the child first and then the
 * parent. A conversation that is not stored locally is ignored.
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
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.utils.IMReporter;

import java.util.List;

/**
 * Resets a conversation's unread count to 0 (another device read it) and recounts its parent as
 * the sum over its subscribed children.
 */
public class ResetChatUnReadDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public ResetChatUnReadDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder holder = (MsgReqHolder) handlerMsg.obj;
        if (holder == null || TextUtils.isEmpty(holder.getConversationId())) {
            return false;
        }
        try {
            Conversation conversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(holder.getConversationId())).unique();
            if (conversation == null) {
                return false;
            }
            // The child is saved before the children query below, so that query already reads 0
            // for this child.
            conversation.setUnreadCount(0);
            conversationManager.saveOrUpdate(conversation);
            RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            String parentId = conversation.getParentChatId();
            if (!TextUtils.isEmpty(parentId)) {
                Conversation parent = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(parentId)).unique();
                if (parent != null) {
                    // The parent is recounted from all stored children. For example, subscribed
                    // children with 3 and 0 (the one just reset) plus an unsubscribed child with 5
                    // give the parent 3.
                    List<Conversation> children = conversationManager.queryBuilder()
                            .where(ConversationDao.Properties.ParentChatId.eq(parentId)).list();
                    int unread = 0;
                    for (Conversation child : children) {
                        if (child.isSubscibe()) unread += child.getUnreadCount();
                    }
                    parent.setUnreadCount(unread);
                    conversationManager.saveOrUpdate(parent);
                    RxBus.get().post("UPDATE_CONVERSATION_TAG", parent);
                }
            }
        } catch (Exception e) {
            // An error after the child's save leaves the child reset but the parent's count
            // unchanged.
            IMReporter.reportDBException(e);
        }
        return false;
    }
}
