/*
 * Asks the server, through IMHttpClient.queryMessages, for a conversation's messages starting at a
 * given sid in one of two directions. Replies are not read here. dispose takes sid, direction and
 * with_recent from the request holder and picks one of the two request helpers.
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

import java.util.ArrayList;
import java.util.List;

public class MsgLocationDispose implements MsgDispose {

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public MsgLocationDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }


    //1往上
    private void getUpMessage(Conversation conversation, long sid, int with_recent) {
        // A sid of 0 is sent as Long.MAX_VALUE; after the sid this call passes 1 and 1, then
        // with_recent.
        IMHttpClient.queryMessages(conversation, sid == 0 ? Long.MAX_VALUE : sid, 1, 1, with_recent);
    }

    //0往下
    private void getDownMessage(Conversation conversation, long sid) {
        // Uses the same sid rule, passes 0 and 1, and sends no with_recent value.
        IMHttpClient.queryMessages(conversation, sid == 0 ? Long.MAX_VALUE : sid, 0, 1);
    }

    /**
     * 获取某个会话的消息
     */
    private void getConversationMessage(Conversation conversation, long sid) {

        String conversationId = "";
        if (conversation != null) {
            conversationId = conversation.getChatId();
        }

        if (sid == 0) {
            sid = Long.MAX_VALUE;
        }

        List<Message> messages = messageManager.queryBuilder()
                .where(MessageDao.Properties.ChatId.eq(conversationId),
                        MessageDao.Properties.Sid.le(sid))
                .orderDesc(MessageDao.Properties.Time)
                .list();

        if (messages == null || messages.isEmpty()) {
            RxBus.get().post("GET_LOCATION_MSGS_TAG", new ArrayList<>());
        } else {
            RxBus.get().post("GET_LOCATION_MSGS_TAG", messages);
        }
    }

    @Override
    public boolean dispose(android.os.Message handlerMsg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) handlerMsg.obj;
        // A null holder sends no request.
        if (msgReqHolder != null) {
            long sid = msgReqHolder.getSid();
            int direct = msgReqHolder.getDirect();
            int with_recent = msgReqHolder.getWith_recent();
            // direct 0 goes to getUpMessage with with_recent; any other value goes to
            // getDownMessage, where with_recent is not used.
            if(direct==0){
                getUpMessage(msgReqHolder.getConversation(), sid,with_recent);
            }else{
                getDownMessage(msgReqHolder.getConversation(), sid);
            }
        }

        return false;
    }
}
