/*
 * Sends a reply-sync request that pairs the sid from the MsgReqHolder in the handler message with
 * the chat ids of all stored conversations, joined by commas, newest conversation first.
 */
package com.bravivio.imsdk.manager.dispose;

import android.os.Message;
import android.text.TextUtils;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;

import java.util.List;

public class SyncReplyMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SyncReplyMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message msg) {
        // The payload is cast without a check, so it must be a non-null MsgReqHolder.
        MsgReqHolder holder = (MsgReqHolder) msg.obj;
        long sid = holder.sid;
        //所有会话
        List<Conversation> conversations = conversationManager.queryBuilder()
                .orderDesc(ConversationDao.Properties.Time).list();
        if (conversations != null && !conversations.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < conversations.size(); i++) {
                Conversation conversation = conversations.get(i);
                // Null conversations and empty chat ids are left out; if the list is empty no
                // request goes out, but a list of only empty ids sends an empty string.
                if (conversation != null && !TextUtils.isEmpty(conversation.getChatId())) {
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(conversation.getChatId());
                }
            }
            IMManager.sendSyncReplyMsgReq(sid, sb.toString());
        }
        return false;
    }
}
