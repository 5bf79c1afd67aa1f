/*
 * Persists an outgoing message and ties it to a conversation before any reply comes back. dispose
 * takes the conversation id from the message itself, from a local private conversation matched on
 * the receiver ids, or from a server lookup, and every path ends in saveMsg. saveMsg writes the
 * row and records sequence id to row key in the shared cache map of IMDBService, which the reply
 * handler later reads to find this row again. On the server path the save happens later in the
 * callback, after dispose has already returned.
 */
package com.bravivio.imsdk.manager.dispose;

import android.text.TextUtils;

import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.network.http.IMHttpConversationIdCallback;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;

import java.util.List;

public class SaveMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * An empty conversationId still saves the message; only the conversation check below is
     * skipped.
     */
    private void saveMsg(Msg sendMsg, String conversationId) {
        sendMsg.setConversation_id(conversationId);
        long key = messageManager.saveOrUpdate(new Message(sendMsg));
        // A negative key is not cached, so a later lookup by this sequence id finds no row.
        if (key >= 0) {
            IMDBService.getInstance().getCacheMessageMap().put(sendMsg.getSequenceId(), key);
        }
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        //更新会话
        List<Conversation> conversations = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(conversationId))
                .list();
        // The server is asked for the conversation only when no local one has this chat id,
        // passing the message's preview text and create time; when one exists nothing more is done
        // here.
        if ((conversations == null || conversations.isEmpty()) && !TextUtils.isEmpty(conversationId)) {
            //接口获取数据库没有的会话
            IMHttpClient.queryConversation(conversationId, 1, IMBuilder.buildConversationContent(sendMsg), 0, sendMsg.getCreateat());
            return;
        }
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        Msg sendMsg = (Msg) msg.obj;
        String conversationId;
        if (TextUtils.isEmpty(sendMsg.getConversation_id())) {
            //获取会话id
            Conversation mConversation = IMDBService.getInstance().getConversationByTargetId(sendMsg.getReceiver_ids(), ChatType.privat.value(), "");
            if (mConversation == null) {
                //接口获取数据库没有的这个会话
                IMHttpClient.getConversationId("0", sendMsg.getReceiver_ids(), new IMHttpConversationIdCallback() {
                    @Override
                    public void onFail(int code, String msg) {
                        //保存消息
                        saveMsg(sendMsg, "");
                    }

                    @Override
                    public void onSuccess(Conversation conversation) {
                        String conversationId = "";
                        if (conversation != null) {
                            conversationId = conversation.getChatId();
                        }
                        //保存消息
                        saveMsg(sendMsg, conversationId);
                    }
                });
            } else {
                conversationId = mConversation.getChatId();
                //保存消息
                saveMsg(sendMsg, conversationId);
            }
        } else {
            conversationId = sendMsg.getConversation_id();
            //保存消息
            saveMsg(sendMsg, conversationId);
        }
        return false;
    }
}
