/*
 * Handles the server's acknowledgement of a sent message and brings the stored message and its
 * conversations up to date. dispose rebuilds the Msg when none is attached, stamps the sequence id
 * and status carried in arg1 and arg2, then uses the sequence id to row key map filled at send
 * time so the save lands on the earlier row. It posts SEND_MESSAGE_SUCCESS, then fills in the
 * conversation name and image and refreshes the preview of the conversation and its parent. When
 * the conversation is not stored locally, updateConversation fetches it from the server and
 * finishes the work in its callback.
 */
package com.bravivio.imsdk.manager.dispose;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveReplyMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveReplyMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * Expects at most one stored conversation per chat id, and returns null when none matches.
     */
    public Conversation getConversationByChatId(String conversationId) {
        Conversation conversation = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(conversationId)).unique();
        return conversation;
    }

    /**
     * 更新回复的关联会话的消息
     */
    public void setParentConversationContent(String parentChatId, String content, long time) {
        // An empty parent id or a parent not stored locally leaves everything unchanged.
        if (!TextUtils.isEmpty(parentChatId)) {
            Conversation mConversation = getConversationByChatId(parentChatId);
            if (mConversation != null) {
                mConversation.setContent(content);
                mConversation.setTime(time);
                conversationManager.update(mConversation);
            }
        }
    }

    /**
     * Runs asynchronously: resultMessage has already been saved once by dispose, and is saved
     * again here only once the server returns conversation data. The reply event is posted even
     * when data is missing, but nothing is posted on failure.
     */
    public void updateConversation(String id, String content, long time, Message resultMessage){
        //接口获取数据库没有的这个会话
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("conversation_id", id);
        queryMap.put("has_parent", true);
        IMApiBase.getConversationInfo(IMContext.instance().get(), queryMap, new DefaultObserver<ChatInfoBean>() {
            @Override
            public void onFail(int code, String msg) {
            }

            @Override
            public void onSuccess(ChatInfoBean imBaseBean) {
                if (imBaseBean != null && imBaseBean.getData() != null) {
                    Chat chat = imBaseBean.getData();
                    Conversation bean = new Conversation(chat);
                    bean.setContent(content);
                    bean.setTime(time);
                    IMDBService.getInstance().updateConversation(bean);
                    resultMessage.setConversationName(bean.getName());
                    resultMessage.setConversationImage(bean.getHeadImg());
                    messageManager.saveOrUpdate(resultMessage);
                }
                //发送成功的消息会刷新回复的会话列表
                RxBus.get().post("SEND_MESSAGE_REPLY_TAG", resultMessage);
            }
        });
    }

    @Override
    public boolean dispose(android.os.Message msg) {
        Msg sendMsg = (Msg) msg.obj;
        int sequenceId = msg.arg1;
        int status = msg.arg2;
        // With no Msg attached, the row is found through the cached key for this sequence id; an
        // unknown sequence id queries id 0.
        if (sendMsg == null) {
            long _id = 0;
            if (IMDBService.getCacheMessageMap().get(sequenceId) != null) {
                _id = IMDBService.getCacheMessageMap().get(sequenceId);
            }
            List<Message> msgList = messageManager.queryBuilder().where(MessageDao.Properties.Id.eq(_id)).list();
            if (msgList != null && !msgList.isEmpty()) {
                sendMsg = Message.buildMsg(msgList.get(0));
            }
        }
        // Neither the handler message nor the database yielded a message, so nothing is updated or
        // posted.
        if (sendMsg == null) {
            return false;
        }
        sendMsg.setSequenceId(sequenceId);
        sendMsg.setStatus(status);
        sendMsg.setDirection(MsgDirection.send.value());
        sendMsg.setCreator_id(IMToken.init().getUUID());
        //消息映射
        Long key = IMDBService.getInstance().getCacheMessageMap().get(sendMsg.getSequenceId());
        if (key != null) {
            sendMsg.setId(key);
        }
        Message resultMessage = new Message(sendMsg);
        messageManager.saveOrUpdate(resultMessage);
        //发送状态返回界面
        RxBus.get().post("SEND_MESSAGE_SUCCESS", resultMessage);

        // The acknowledged sid is stored as the global sid before any conversation work, so it is
        // kept even when the conversation id cannot be found.
        IMSPUtil.instance().saveGlobalSid(sendMsg.getSid());
        String conversationId = sendMsg.getConversation_id();
        // Falls back to the chat id of the stored row and writes it back onto sendMsg, which the
        // update path below reads.
        if (TextUtils.isEmpty(conversationId)) {
            List<Message> msgList = messageManager.queryBuilder().where(MessageDao.Properties.Id.eq(sendMsg.getId())).list();
            if (msgList != null && !msgList.isEmpty()) {
                conversationId = msgList.get(0).getChatId();
                sendMsg.setConversation_id(conversationId);
            }
        }
        if (TextUtils.isEmpty(conversationId)) {
            return false;
        }
        String content = IMBuilder.buildConversationContent(sendMsg);
        Conversation mConversation = conversationManager.queryBuilder().where(ConversationDao.Properties.ChatId.eq(conversationId)).unique();
        // The message is saved again with the conversation's name and image before the reply event
        // goes out, so listeners receive a filled-in message.
        if (mConversation != null) {
            resultMessage.setConversationName(mConversation.getName());
            resultMessage.setConversationImage(mConversation.getHeadImg());
            messageManager.saveOrUpdate(resultMessage);
            //发送成功的消息会刷新回复的会话列表
            RxBus.get().post("SEND_MESSAGE_REPLY_TAG", resultMessage);

            mConversation.setContent(content);
            mConversation.setTime(resultMessage.getTime());
            conversationManager.saveOrUpdate(mConversation);

            //更新回复的父会话的消息
            setParentConversationContent(mConversation.getParentChatId(), content, resultMessage.getTime());
        } else {
            //接口获取数据库没有的这个会话
            updateConversation(sendMsg.getConversation_id(), IMBuilder.buildConversationContent(sendMsg), resultMessage.getTime(), resultMessage);
        }
        return false;
    }
}
