/*
 * Handles one message pushed by the server. The message is first matched to any stored copy by msg
 * id, then merged into its conversation if that conversation is stored. A reply leaves the
 * conversation's preview and time unchanged and instead refreshes the main message's reply info
 * through updateMainMessage. The conversation sid only moves forward. With no stored conversation,
 * nothing is saved here; the message and its computed preview go to
 * IMHttpClient.queryConversation.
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
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imsdk.utils.IMReporter;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;

/**
 * Stores a message pushed by the server (obj, a Msg). With the conversation stored locally the
 * message takes its type, name and image, the conversation its preview, time and (for someone
 * else's message) one more unread, and both are posted (SEND_MESSAGE_TAG, or
 * SEND_MESSAGE_REPLY_TAG for a reply in a thread; UPDATE_CONVERSATION_TAG). An unknown
 * conversation is fetched from the server, which stores both. Service notifications are also
 * posted on GET_SERVICE_NOTIFY_MSG_TAG.
 */
public class PushMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public PushMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        Msg msg = (Msg) handlerMsg.obj;
        // The creator id decides below whether the logged-in user sent the message, so a message
        // without one is dropped.
        if (msg == null || msg.getCreator_id() == null) {
            return false;
        }
        try {
            com.bravivio.imsdk.bean.db.Message message = new com.bravivio.imsdk.bean.db.Message(msg);
            // Compares the creator with the UUID from IMToken; a match means the user's own
            // message, which adds no unread.
            boolean isSender = msg.getCreator_id().equals(IMToken.init().getUUID());
            if (!TextUtils.isEmpty(message.getMsgId())) {
                // Reusing the stored row id makes a repeated push overwrite the earlier copy
                // instead of adding a duplicate row.
                com.bravivio.imsdk.bean.db.Message stored = messageManager.queryBuilder()
                        .where(MessageDao.Properties.MsgId.eq(message.getMsgId())).unique();
                if (stored != null) {
                    message.setId(stored.getId());
                }
            }
            String chatId = message.getChatId();
            // The preview is built before the conversation lookup so it can also be passed to
            // queryConversation.
            String content = IMBuilder.buildConversationContent(message);
            Conversation conversation = TextUtils.isEmpty(chatId) ? null : conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(chatId)).unique();
            // A message whose thread id equals its own msg id is the thread's main message, and it
            // counts as a normal message, not a reply.
            boolean isReply = !TextUtils.isEmpty(message.getThreadId()) && !message.getThreadId().equals(message.getMsgId());
            if (conversation == null) {
                if (!TextUtils.isEmpty(chatId)) {
                    IMHttpClient.queryConversation(chatId, content, message, isSender);
                }
            } else {
                // The message copies type, name and image from the conversation before it is
                // saved, so the stored row carries them.
                message.setConversationType(conversation.getType());
                message.setConversationName(conversation.getName());
                message.setConversationImage(conversation.getHeadImg());
                messageManager.saveOrUpdate(message);
                // The main message is updated only when the push carries related_msg with
                // reply_info.
                if (isReply && msg.getRelated_msg() != null && msg.getRelated_msg().getReply_info() != null) {
                    updateMainMessage(message.getThreadId(), msg.getRelated_msg().getReply_info());
                }
                if (!isReply) {
                    conversation.setContent(content);
                    conversation.setTime(message.getTime());
                }
                // The sid only grows. A late message with sid 40 arriving for a conversation at
                // sid 50 leaves the conversation at 50.
                if (message.getSid() > conversation.getSid()) {
                    conversation.setSid(message.getSid());
                }
                if (!isSender && !message.isOfferMsg()) {
                    conversation.setUnreadCount(conversation.getUnreadCount() + 1);
                }
                conversationManager.saveOrUpdate(conversation);
                // The message event is posted before the conversation event.
                RxBus.get().post(isReply ? "SEND_MESSAGE_REPLY_TAG" : "SEND_MESSAGE_TAG", message);
                RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
                // Service-notification chats also post the raw server Msg, not the stored Message.
                if (conversation.getType() == ChatType.inform.value()) {
                    RxBus.get().post("GET_SERVICE_NOTIFY_MSG_TAG", msg);
                }
            }
        } catch (Exception e) {
            // On error the push is dropped, and any events not yet posted are never posted.
            IMReporter.reportDBException(e);
        }
        return false;
    }

    /** A reply's main message (related_msg) brings the thread's new reply info to the stored main message. */
    private void updateMainMessage(String threadId, Msg.ReplyInfo replyInfo) {
        // threadId is the main message's msg id; if that message is not stored, nothing is saved
        // or posted.
        com.bravivio.imsdk.bean.db.Message main = messageManager.queryBuilder()
                .where(MessageDao.Properties.MsgId.eq(threadId)).unique();
        if (main != null) {
            // Setting the thread id equal to its own msg id marks the message as a thread's main
            // message under the isReply rule in dispose.
            main.setThreadId(threadId);
            // The string form of ReplyInfo is what gets stored, so its toString format is the
            // persisted format.
            main.setReplyInfo(replyInfo.toString());
            messageManager.saveOrUpdate(main);
            RxBus.get().post("UPDATE_MESSAGE_INFO", main);
        }
    }
}
