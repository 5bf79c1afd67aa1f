/*
 * Builds and sends a request to sync which voice messages have been played. The sid of the oldest
 * unplayed voice message is found across all chats, then the chat ids of all stored conversations
 * are joined and passed with it to IMManager.sendSyncPlayedVoiceMsgReq.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.manager.IMManager;

import java.util.List;

public class SyncPlayedVoiceDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SyncPlayedVoiceDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // Lowest sid among voice messages whose IsPlayed is 0; with none, sid stays 0.
        com.bravivio.imsdk.bean.db.Message unIsPlayedMsg = messageManager.queryBuilder()
                .where(MessageDao.Properties.ContentType.eq(MsgContentType.voice.value()),
                        MessageDao.Properties.IsPlayed.eq(0))
                .orderAsc(MessageDao.Properties.Sid).limit(1).unique();
        long sid = 0;
        if (unIsPlayedMsg != null) {
            sid = unIsPlayedMsg.getSid();
        }
        //所有会话
        List<Conversation> conversations = conversationManager.queryBuilder()
                .orderDesc(ConversationDao.Properties.Time).list();
        // With no stored conversations no request is sent at all.
        if (conversations != null && !conversations.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = conversations.get(i);
                // Conversations without a chat id are skipped, and commas go only between ids:
                // chats a, empty, b, newest first, give "a,b".
                if (conversation != null && !TextUtils.isEmpty(conversation.getChatId())) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(conversation.getChatId());
                }
            }
            IMManager.sendSyncPlayedVoiceMsgReq(sid, sb.toString());
        }
        return false;
    }
}
