/*
 * Pages backwards through the messages of several conversations, merged into one timeline ordered
 * by sid. The caller passes the conversations and the oldest sid it already shows in a
 * MsgReqHolder. Every path posts exactly once on GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG. The list
 * is empty when there is nothing to search or the query fails, so each request gets one answer.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the page of up to 20 messages older than sid (0: the newest page) across all service
 * notification conversations, oldest first, and posts it on
 * GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG.
 */
public class GetChatServiceNotifyMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetChatServiceNotifyMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder holder = (MsgReqHolder) handlerMsg.obj;
        ArrayList<com.bravivio.imsdk.bean.db.Message> result = new ArrayList<>();
        if (holder == null || holder.conversations == null || holder.conversations.isEmpty()) {
            RxBus.get().post("GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG", result);
            return false;
        }
        // Sid 0 means no page has been loaded yet, so Long.MAX_VALUE lets the lt filter admit
        // every stored sid. A sid of 500 fetches only sids below 500.
        long sid = holder.getSid() == 0 ? Long.MAX_VALUE : holder.getSid();
        List<String> chatIds = new ArrayList<>();
        for (Conversation conversation : holder.conversations) {
            // Null conversations and conversations without a chat id are left out of the filter.
            if (conversation != null && !TextUtils.isEmpty(conversation.getChatId())) {
                chatIds.add(conversation.getChatId());
            }
        }
        try {
            // Takes the 20 newest rows across all listed chats, then reverses them to oldest
            // first. For example, with sids 1 to 30 stored and sid 0, rows 30 down to 11 are read
            // and posted as 11 to 30.
            List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                    .where(MessageDao.Properties.ChatId.in(chatIds),
                            MessageDao.Properties.Sid.lt(sid))
                    .orderDesc(MessageDao.Properties.Sid)
                    .limit(20)
                    .list();
            Collections.reverse(messages);
            result.addAll(messages);
        } catch (Exception e) {
            // On failure, result stays empty and is still posted below.
            IMReporter.reportDBException(e);
        }
        RxBus.get().post("GET_CONVERSATION_SERVICENOTIFY_MSGS_TAG", result);
        return false;
    }
}
