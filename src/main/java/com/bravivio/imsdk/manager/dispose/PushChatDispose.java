/*
 * Merges a sync batch into the local database one Chat at a time. Each Chat becomes a fresh
 * Conversation. When a row with the same chat id exists, its row id and device-only fields are
 * copied over, so saveOrUpdate replaces that row. Offline messages are matched to stored rows by
 * msg id the same way and saved, and the one with the highest sid sets the preview and time. Each
 * saved conversation's id and sid then go to IMSyncChatService. SYNC_CONVERSATIONS carries
 * whatever was saved before the loop ended, even after an error.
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
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a batch of conversations pushed during a sync (obj, a List of Chat). What only this
 * device keeps (draft, @ info, preview of a conversation without offline messages) survives;
 * the offline messages are stored and the newest one becomes the preview. The stored batch is
 * posted on SYNC_CONVERSATIONS, and each conversation id and sid is told to IMSyncChatService.
 */
public class PushChatDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public PushChatDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        // The cast only checks that obj is a List; the element type is checked when the loop reads
        // each element, inside the try.
        List<Chat> chats = (List<Chat>) handlerMsg.obj;
        if (chats == null || chats.isEmpty()) {
            return false;
        }
        ArrayList<Conversation> conversations = new ArrayList<>();
        try {
            for (Chat chat : chats) {
                // Null chats and chats without a conversation id are skipped: nothing is saved and
                // nothing is reported to IMSyncChatService.
                if (chat == null || TextUtils.isEmpty(chat.getConversation_id())) continue;
                Conversation conversation = new Conversation(chat);
                Conversation local = conversationManager.queryBuilder()
                        .where(ConversationDao.Properties.ChatId.eq(chat.getConversation_id())).unique();
                if (local != null) {
                    // Copying the local row id makes saveOrUpdate overwrite that row instead of
                    // inserting a second row with the same chat id.
                    conversation.setId(local.getId());
                    conversation.setDraft(local.getDraft());
                    conversation.setAtInfo(local.getAtInfo());
                    // Preview and time start from the local row and are replaced only when the
                    // offline messages yield a newest message.
                    conversation.setContent(local.getContent());
                    conversation.setTime(local.getTime());
                    // The server's target user id is kept unless it is empty.
                    if (TextUtils.isEmpty(conversation.getTargetUserId())) {
                        conversation.setTargetUserId(local.getTargetUserId());
                    }
                }
                List<Msg> offlineMsgs = chat.getOffline_msgs();
                if (offlineMsgs != null && !offlineMsgs.isEmpty()) {
                    List<com.bravivio.imsdk.bean.db.Message> messages = new ArrayList<>();
                    com.bravivio.imsdk.bean.db.Message newest = null;
                    for (Msg msg : offlineMsgs) {
                        // Messages without a creator id are skipped, the same check PushMsgDispose
                        // applies.
                        if (msg == null || msg.getCreator_id() == null) continue;
                        com.bravivio.imsdk.bean.db.Message message = new com.bravivio.imsdk.bean.db.Message(msg);
                        // Each stored offline message is marked as sent successfully and takes the
                        // type of the merged conversation.
                        message.setStatus(com.bravivio.imsdk.enumdef.MsgSendStatus.success.value());
                        message.setConversationType(conversation.getType());
                        // A stored msg id lends its row id, so the save overwrites that row; an
                        // empty msg id always inserts a new row.
                        com.bravivio.imsdk.bean.db.Message stored = TextUtils.isEmpty(message.getMsgId()) ? null
                                : messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(message.getMsgId())).unique();
                        if (stored != null) message.setId(stored.getId());
                        messages.add(message);
                        // Keeps the highest sid rather than the last in list order. Sids 12, 15
                        // and 13 pick 15, and a tie keeps the first one seen.
                        if (newest == null || message.getSid() > newest.getSid()) newest = message;
                    }
                    messageManager.saveOrUpdate(messages);
                    if (newest != null) {
                        conversation.setContent(IMBuilder.buildConversationContent(newest));
                        conversation.setTime(newest.getTime());
                    }
                }
                conversationManager.saveOrUpdate(conversation);
                conversations.add(conversation);
                // The sync is complete once every conversation the server lists has arrived; its newest sid becomes the global sid.
                com.bravivio.imsdk.manager.IMSyncChatService.getInstance().setSyncedConvetrsationIds(java.util.Collections.singletonList(chat.getConversation_id()));
                // The sid given here is the Chat's own sid, not the sid of its newest offline
                // message.
                com.bravivio.imsdk.manager.IMSyncChatService.getInstance().setSyncMaxSid(chat.getSid());
            }
        } catch (Exception e) {
            // An exception ends the whole batch. Conversations after the failing one are neither
            // saved nor reported to IMSyncChatService.
            IMReporter.reportDBException(e);
        }
        RxBus.get().post("SYNC_CONVERSATIONS", conversations);
        return false;
    }
}
