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
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.utils.IMReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the page of up to 20 messages older than sid (0: the newest page) of a conversation from
 * the database, oldest first. A request that also wants the server (fromHttp) posts the local page
 * on UPDATE_MSGS_AND_REQ_NETWORK, whose subscriber asks the server; otherwise the local page goes
 * out on GET_CONVERSATION_MSGS_TAG, or, when nothing is stored, the server is asked. The newest page
 * also posts the stored conversation on GET_CONVERSATION_INFO_TAG.
 */
public class GetChatMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetChatMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    @Override
    public boolean dispose(Message handlerMsg) {
        MsgReqHolder holder = (MsgReqHolder) handlerMsg.obj;
        if (holder == null || holder.getConversation() == null) {
            return false;
        }
        Conversation conversation = holder.getConversation();
        long sid = holder.getSid();
        if (sid == 0) {
            sid = Long.MAX_VALUE;
        }
        List<com.bravivio.imsdk.bean.db.Message> messages = new ArrayList<>();
        try {
            messages = messageManager.queryBuilder()
                    .where(MessageDao.Properties.ChatId.eq(conversation.getChatId()),
                            MessageDao.Properties.Sid.lt(sid))
                    .orderDesc(MessageDao.Properties.Sid)
                    .limit(20)
                    .list();
            Collections.reverse(messages);
        } catch (Exception e) {
            IMReporter.reportDBException(e);
        }
        if (holder.getSid() == 0) {
            // The newest page also tells the chat screen its stored conversation (type, membership, draft), as the local load does.
            Conversation stored = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversation.getChatId())).unique();
            RxBus.get().post("GET_CONVERSATION_INFO_TAG", stored != null ? stored : conversation);
        }
        if (holder.isFromHttp()) {
            holder.setSid(sid);
            holder.setMessages(new ArrayList<>(messages));
            RxBus.get().post("UPDATE_MSGS_AND_REQ_NETWORK", holder);
        } else if (messages.isEmpty()) {
            IMHttpClient.queryMessages(conversation, sid);
        } else {
            RxBus.get().post("GET_CONVERSATION_MSGS_TAG", new ArrayList<>(messages));
        }
        return false;
    }
}
