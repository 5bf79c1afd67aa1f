/*
 * Applies a read receipt (ReadCmd) to local data. The first message whose id matches the receipt
 * is marked read, given the receipt's unread count, saved, and posted as UPDATE_MESSAGE_LIST_TAG.
 * The conversation's newest message is then found by highest Sid. If that message is the one in
 * the receipt and the conversation is private, the conversation's preview is rebuilt with
 * IMBuilder, saved and posted as UPDATE_CONVERSATION_TAG.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.ReadCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.utils.IMBuilder;

import java.util.List;

/**
 * Description: //已读消息 更新本地消息已读状态并发送RxBus刷新
 */
public class UpdateChatReadStatusDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateChatReadStatusDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder reqHolder = (MsgReqHolder) handlerMsg.obj;
        if (reqHolder == null) return false;
        String conversationId = reqHolder.getConversationId();
        ReadCmd readCmd = reqHolder.getReadCmd();
        // A receipt without a message id cannot be matched, so both updates are skipped.
        if (readCmd == null || TextUtils.isEmpty(readCmd.getMsg_id())) return false;
        String msgId = readCmd.getMsg_id();
        List<com.bravivio.imsdk.bean.db.Message> messageList = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(msgId))
                .list();
        if (messageList != null && !messageList.isEmpty()) {
            // Only the first row with this message id is updated.
            com.bravivio.imsdk.bean.db.Message message = messageList.get(0);
            message.setRead(1);
            message.setUnreadCount(readCmd.getUnread_num());
            messageManager.saveOrUpdate(message);
            RxBus.get().post("UPDATE_MESSAGE_LIST_TAG", message);
        }
        // Ordering by Sid descending with limit 1 picks the stored message with the largest Sid.
        // This runs after the save above, so it reads the updated read state.
        com.bravivio.imsdk.bean.db.Message conversationFirstMsg = messageManager.queryBuilder()
                .where(MessageDao.Properties.ChatId.eq(conversationId))
                .orderDesc(MessageDao.Properties.Sid)
                .limit(1)
                .unique();
        // The preview changes only when the receipt is for the newest message. For example, a
        // receipt for Sid 40 while the newest message is Sid 42 leaves the conversation untouched.
        if (conversationFirstMsg != null && conversationFirstMsg.getMsgId() != null &&
                conversationFirstMsg.getMsgId().equals(msgId)) {
            Conversation conversation = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(conversationId))
                    .unique();
            if (conversation != null && conversation.isPrivate()) {
                conversation.setContent(IMBuilder.buildConversationContent(conversationFirstMsg));
                conversationManager.saveOrUpdate(conversation);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            }
        }
        return false;
    }
}
