/*
 * Saves a page of server messages, then routes it to subscribers by the holder's direct and
 * with_first pair, which name the kind of page that was requested. Each message first takes the
 * row id of a stored message with the same msg id, so a re-fetched page overwrites rows instead of
 * adding copies. The event is posted even when saving fails, carrying the same list.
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

/**
 * Stores a page of server messages (MsgReqHolder.messages) and posts it on the tag of the request
 * that fetched it: direct 0/with_first 0 a page of older messages (FIRST_GET_MOST_NEW_MSGS_TAG
 * for the first page, sid Long.MAX_VALUE), 1/1 a located page, 0/1 the newest page, 1/0 a page of
 * newer messages. Recent messages (-1/-1) are only stored.
 */
public class SaveChatMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveChatMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder holder = (MsgReqHolder) handlerMsg.obj;
        if (holder == null) {
            return false;
        }
        ArrayList<com.bravivio.imsdk.bean.db.Message> messages = holder.getMessages();
        // A null list becomes an empty one, so the matching event still fires with no messages.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        try {
            for (com.bravivio.imsdk.bean.db.Message message : messages) {
                com.bravivio.imsdk.bean.db.Message stored = TextUtils.isEmpty(message.getMsgId()) ? null
                        : messageManager.queryBuilder().where(MessageDao.Properties.MsgId.eq(message.getMsgId())).unique();
                if (stored != null) {
                    message.setId(stored.getId());
                }
            }
            // The whole list is saved only after every id is matched, so an error while matching
            // saves nothing.
            messageManager.saveOrUpdate(messages);
        } catch (Exception e) {
            IMReporter.reportDBException(e);
        }
        int direct = holder.getDirect();
        int withFirst = holder.getWith_first();
        String eventTag = null;
        if (direct == 0 && withFirst == 0) {
            // Long.MAX_VALUE is the sid GetChatMsgDispose sets for a request starting from sid 0,
            // so it marks the first page of older messages.
            eventTag = holder.getSid() == Long.MAX_VALUE ? "FIRST_GET_MOST_NEW_MSGS_TAG" : "GET_CONVERSATION_NETWORK_MSGS_TAG";
        } else if (direct == 1 && withFirst == 1) {
            eventTag = "GET_LOCATION_MSGS_TAG";
        } else if (direct == 0 && withFirst == 1) {
            eventTag = "GET_MOST_NEW_MSGS_TAG";
        } else if (direct == 1 && withFirst == 0) {
            eventTag = "GET_MORE_NEW_MSGS_TAG";
        }
        // Any other pair, such as -1/-1, leaves eventTag null: the messages are saved but nothing
        // is posted.
        if (eventTag != null) {
            RxBus.get().post(eventTag, messages);
        }
        return false;
    }
}
