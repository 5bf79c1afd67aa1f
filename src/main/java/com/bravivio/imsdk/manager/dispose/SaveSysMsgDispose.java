/*
 * Stores an incoming system message and refreshes the conversation it belongs to. dispose looks up
 * the conversation by the message's chat id; if found, it updates the preview and time, marks the
 * conversation joined when the parsed data has belong 1, and gives the message the highest sid
 * stored for that chat. Without a local conversation it fetches the conversation from the server,
 * saves it, and then calls queryMessages. queryMessages pulls the newest message of the chat from
 * the server to borrow its data and sid. Each save of the system message is followed by a
 * SEND_MESSAGE_TAG post.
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
import com.bravivio.imsdk.manager.IMDBService;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.tt.retrofit.model.im.bean.ChatInfoBean;
import com.bravivio.tt.retrofit.model.im.bean.MsgListBean;
import com.bravivio.tt.retrofit.model.im.bean.SystemDataBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveSysMsgDispose implements MsgDispose {
    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public SaveSysMsgDispose(MessageManager messageManager, ConversationManager conversationManager) {
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * 获取会话消息
     *
     * @param conversation 会话
     */
    public void queryMessages(Conversation conversation, long sid, int direct, int with_first, Message systemMsg) {
        String chatId = "";
        if (conversation != null) {
            chatId = conversation.getChatId();
        }
        if (TextUtils.isEmpty(chatId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("conversation_id", chatId);
        map.put("offset", String.valueOf(sid));
        map.put("limit", String.valueOf(10));
        map.put("direct", String.valueOf(direct));
        map.put("with_first", String.valueOf(with_first));
        IMApiBase.getConversationMsgList(IMContext.instance().get(), map, new DefaultObserver<MsgListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the system message is still stored and posted, just without server
                // data.
                messageManager.saveOrUpdate(systemMsg);
                RxBus.get().post("SEND_MESSAGE_TAG", systemMsg);
            }

            @Override
            public void onSuccess(MsgListBean imBaseBean) {
                if (imBaseBean != null && imBaseBean.getData() != null
                        && imBaseBean.getData().getMessages() != null
                        && !imBaseBean.getData().getMessages().isEmpty()) {
                    List<Msg> handlerMsgList = imBaseBean.getData().getMessages();
                    if (handlerMsgList != null && !handlerMsgList.isEmpty()) {
                        Msg handlerMsg = handlerMsgList.get(0);
                        systemMsg.updateData(handlerMsg);
                        systemMsg.setSid(handlerMsg.getSid());
                    }
                }
                // Saved and posted even when the server returns no messages, in which case
                // systemMsg keeps its own data and sid.
                messageManager.saveOrUpdate(systemMsg);
                RxBus.get().post("SEND_MESSAGE_TAG", systemMsg);
            }
        });

    }

    @Override
    public boolean dispose(android.os.Message msg) {
        Message systemMsg = (Message) msg.obj;
        // Parsed before the lookup; dataBean may be null, which the belong check below allows for.
        SystemDataBean dataBean = GsonUtils.fromJson(systemMsg.getData(), SystemDataBean.class);
        List<Conversation> conversationList = conversationManager.queryBuilder()
                .where(ConversationDao.Properties.ChatId.eq(systemMsg.getChatId())).list();
        // Content and time are taken now so the asynchronous callbacks below use the same preview
        // values.
        String content = IMBuilder.buildConversationContent(systemMsg);
        long time = systemMsg.getTime();
        if (conversationList != null && !conversationList.isEmpty()) {
            //直接修改会话
            Conversation conversation = conversationList.get(0);
            conversation.setContent(content);
            conversation.setTime(time);
            // Only belong 1 is written; any other value leaves the stored belong as it is, and the
            // join event is posted only in that case.
            if (dataBean != null && dataBean.getBelong() == 1) {
                conversation.setBelong(1);
                RxBus.get().post("UPDATE_CONVERSATION_JOIN", conversation);
            }
            //刷新会话列表
            RxBus.get().post("UPDATE_CONVERSATION_TAG", conversation);
            conversationManager.saveOrUpdate(conversation);
            // Newest stored message of this chat by sid; the system message takes over its sid.
            Message maxSidMeg = messageManager.queryBuilder()
                    .where(MessageDao.Properties.ChatId.eq(systemMsg.getChatId()))
                    .orderDesc(MessageDao.Properties.Sid).limit(1).unique();
            if (maxSidMeg != null) {
                systemMsg.setSid(maxSidMeg.getSid());
                messageManager.saveOrUpdate(systemMsg);
                RxBus.get().post("SEND_MESSAGE_TAG", systemMsg);
            } else {
                //获取会话消息
                queryMessages(conversation, Long.MAX_VALUE, 0, 0, systemMsg);
            }
        } else {
            // With no chat id there is nothing to fetch, and the system message is not saved.
            if(TextUtils.isEmpty(systemMsg.getChatId())){
                return false;
            }
            //获取会话
            Map<String, Object> queryMap = new HashMap<>();
            queryMap.put("conversation_id", systemMsg.getChatId());
            queryMap.put("has_parent", true);
            IMApiBase.getConversationInfo(IMContext.instance().get(), queryMap, new DefaultObserver<ChatInfoBean>() {
                @Override
                public void onFail(int code, String msg) {
                    messageManager.saveOrUpdate(systemMsg);
                    RxBus.get().post("SEND_MESSAGE_TAG", systemMsg);
                }

                @Override
                public void onSuccess(ChatInfoBean imBaseBean) {
                    // When the server answers without data, the system message is neither saved
                    // nor posted.
                    if (imBaseBean != null && imBaseBean.getData() != null) {
                        Chat chat = imBaseBean.getData();
                        Conversation bean = new Conversation(chat);
                        bean.setContent(content);
                        bean.setTime(time);
                        IMDBService.getInstance().updateConversation(bean);
                        RxBus.get().post("UPDATE_CONVERSATION_TAG", bean);
                        //获取会话消息
                        queryMessages(bean, Long.MAX_VALUE, 0, 0, systemMsg);
                    }
                }
            });
        }
        return false;
    }
}
