/*
 * Loads up to 20 stored messages of one conversation whose sid is below a given sid. When some are
 * found, it publishes them; when none are stored locally, it saves the conversation and asks the
 * server for them through IMHttpClient.queryMessages. On a hit, the conversation's preview content
 * and time are taken from the newest message of the page. The conversation is then saved, and both
 * the page and the conversation are posted on the RxBus.
 */
package com.bravivio.imsdk.manager.dispose;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.utils.IMBuilder;

import java.util.Collections;
import java.util.List;

public class GetLocalChatMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public GetLocalChatMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    /**
     * 获取某个会话的消息
     */
    private void getConversationMessage(Conversation conversation, long sid) {

        String conversationId = "";
        if (conversation != null) {
            conversationId = conversation.getChatId();
        }

        // A sid of 0 means start from the newest: Long.MAX_VALUE makes Sid.lt match every stored
        // sid.
        if (sid == 0) {
            sid = Long.MAX_VALUE;
        }

        // Sorting by Time descending with limit 20 keeps the 20 newest rows below sid; e.g. stored
        // sids 1 to 50 with times rising alike and sid 0 select 31 to 50.
        List<Message> messages = messageManager.queryBuilder()
                .where(MessageDao.Properties.ChatId.eq(conversationId),
                        MessageDao.Properties.Sid.lt(sid))
                .limit(20)
                .orderDesc(MessageDao.Properties.Time)
                .list();
        // Reversed so the page runs oldest first, which makes the last element the newest one used
        // below.
        Collections.reverse(messages);
        if (messages == null || messages.isEmpty()) {
            conversationManager.saveOrUpdate(conversation);
            // The server is given the adjusted sid, so a request that carried 0 asks from
            // Long.MAX_VALUE.
            IMHttpClient.queryMessages(conversation, sid);
        } else {
            Message message = messages.get(messages.size() - 1);
            conversation.setContent(IMBuilder.buildConversationContent(message));
            conversation.setTime(message.getTime());
            conversationManager.saveOrUpdate(conversation);
            RxBus.get().post("GET_CONVERSATION_MSGS_TAG", messages);
            RxBus.get().post("GET_CONVERSATION_INFO_TAG", conversation);
            int size = messages.size();
        }
    }

    @Override
    public boolean dispose(android.os.Message handlerMsg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        //sid=0,默认从最新的数据拉取，不等于零，从当前数据拉取，参数用于下翻是否从最新拉取
        long sid = msgReqHolder.sid;
        Conversation conversation = msgReqHolder.conversation;
        // Without a conversation nothing is queried, saved or posted.
        if (conversation != null) {
            getConversationMessage(conversation, sid);
        }
        return false;
    }
}
