/*
 * Reads forward from a known sid within one conversation's stored messages. The result is posted
 * on GET_MORE_NEW_MSGS_TAG, the same tag SaveChatMsgDispose uses for a server page of newer
 * messages (direct 1, with_first 0). Every call posts, with an empty list when the holder or its
 * conversation is missing or the query fails.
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
 * Loads the up to 20 stored messages newer than sid, newest first, and posts them on
 * GET_MORE_NEW_MSGS_TAG like a page of newer messages from the server.
 */
public class GetDBMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetDBMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder holder = (MsgReqHolder) handlerMsg.obj;
        ArrayList<com.bravivio.imsdk.bean.db.Message> result = new ArrayList<>();
        if (holder != null && holder.getConversation() != null) {
            try {
                // Ascending order with limit 20 takes the 20 sids just above the holder's sid. For
                // example, sid 100 with sids 101 to 150 stored takes 101 to 120.
                List<com.bravivio.imsdk.bean.db.Message> messages = messageManager.queryBuilder()
                        .where(MessageDao.Properties.ChatId.eq(holder.getConversation().getChatId()),
                                MessageDao.Properties.Sid.gt(holder.getSid()))
                        .orderAsc(MessageDao.Properties.Sid)
                        .limit(20)
                        .list();
                // The reverse makes the list newest first, so that example is posted as 120 down
                // to 101.
                Collections.reverse(messages);
                result.addAll(messages);
            } catch (Exception e) {
                IMReporter.reportDBException(e);
            }
        }
        RxBus.get().post("GET_MORE_NEW_MSGS_TAG", result);
        return false;
    }
}
