/*
 * Handles the withdrawal of a message, given its id, its conversation and its thread. dispose
 * first marks the stored message as withdrawn with a time in seconds, rewrites non-system content
 * as a system notice, and deletes the stored messages whose thread id is the withdrawn id. If a
 * reply was withdrawn, the thread's root message takes the new reply info from the holder. Only
 * when the withdrawn message exists locally does updateConversation run, to fix the conversation
 * preview, its at-mentions, its first offline preview and its parent conversation; the withdrawal
 * event is posted after that.
 */
package com.bravivio.imsdk.manager.dispose;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.db.dao.ConversationDao;
import com.bravivio.imsdk.db.dao.MessageDao;
import com.bravivio.imsdk.db.manager.ConversationManager;
import com.bravivio.imsdk.db.manager.MessageManager;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.manager.hold.MsgReqHolder;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.SystemDataBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

public class UpdateWithdrawStatusDispose implements MsgDispose{

    private MessageManager messageManager;
    private ConversationManager conversationManager;

    public UpdateWithdrawStatusDispose(MessageManager messageManager,ConversationManager conversationManager){
        this.messageManager = messageManager;
        this.conversationManager = conversationManager;
    }

    /**
     * Recomputes conversation-level state after a withdrawal. message is the already-withdrawn
     * row, and isSender says whether the current user sent it. An empty id or an unknown
     * conversation makes this do nothing.
     */
    private void updateConversation(String conversationId,String msgId,Message message,boolean isSender){
        if(!TextUtils.isEmpty(conversationId)){
            List<Conversation> conversations = conversationManager.queryBuilder()
                    .where(ConversationDao.Properties.ChatId.eq(conversationId))
                    .list();
            if(conversations!=null&&!conversations.isEmpty()){
                Conversation mConversation = conversations.get(0);
                // Messages of the conversation are sorted by Sid in descending order, so index 0
                // is the latest. The preview text is replaced only when the withdrawn message is
                // that latest one; withdrawing an older message keeps the current preview.
                List<com.bravivio.imsdk.bean.db.Message> mDBMessages = messageManager.queryBuilder()
                        .where(MessageDao.Properties.ChatId.eq(mConversation.getChatId()))
                        .orderDesc(MessageDao.Properties.Sid)
                        .list();
                if(mDBMessages!=null&&!mDBMessages.isEmpty()&&!TextUtils.isEmpty(msgId)){
                    if(msgId.equals(mDBMessages.get(0).getMsgId())){
                        String title  = IMBuilder.buildWithdrawContent(isSender,message);
                        mConversation.setContent(title);
                    }
                }
                //@ 失效处理
                Type type = new TypeToken<List<AtCmd>>() {}.getType();
                // The stored at-info JSON is parsed into a list. Only the first entry whose msg_id
                // matches the withdrawn id is removed, and the list is written back even when
                // nothing matched.
                List<AtCmd> atCmds = GsonUtils.fromJson(mConversation.getAtInfo(), type);
                if(atCmds!=null&&!atCmds.isEmpty()){
                    int index = -1;
                    for(int k=0;k<atCmds.size();k++){
                        AtCmd cmd = atCmds.get(k);
                        if(msgId.equals(cmd.getMsg_id())){
                            index = k;
                            break;
                        }
                    }
                    if(index>-1){
                        atCmds.remove(index);
                    }
                    mConversation.setAtInfoList(atCmds);
                }

                //更新预览消息,如果有的话
                String firstOfflineMsgStr = mConversation.getFirstOfflineMsg();
                // The stored first offline message is parsed and cleared only when its id equals
                // the withdrawn id.
                if(!TextUtils.isEmpty(firstOfflineMsgStr)){
                    Msg firstOfflineMsg = GsonUtils.fromJson(firstOfflineMsgStr, Msg.class);
                    if(firstOfflineMsg!=null&&firstOfflineMsg.getMsg_id()!=null){
                        if(firstOfflineMsg.getMsg_id().equals(msgId)){
                            mConversation.setFirstOfflineMsg("");
                        }
                    }
                }

                // For a child conversation, the parent's preview is rebuilt from its children,
                // newest first by time. The newest child's content and time are copied to the
                // parent; with no children, the parent is emptied and gets time 0 and an unread
                // count of 0.
                if(!TextUtils.isEmpty(mConversation.getParentChatId())){
                    Conversation parentConversation = null;
                    try {
                        // Any exception from this lookup leaves the parent null, so the parent
                        // step is skipped and the rest of the update still runs.
                        parentConversation = conversationManager.queryBuilder()
                                .where(ConversationDao.Properties.ChatId.eq(
                                        mConversation.getParentChatId()))
                                .unique();
                    }catch (Exception e){

                    }

                    if(parentConversation!=null){
                        List<Conversation> conversationList = conversationManager.queryBuilder()
                                .where(ConversationDao.Properties.ParentChatId.eq(parentConversation.getChatId()))
                                .orderDesc(ConversationDao.Properties.Time)
                                .list();
                        if(conversationList!=null&&!conversationList.isEmpty()){
                            parentConversation.setContent(conversationList.get(0).getContent());
                            parentConversation.setTime(conversationList.get(0).getTime());
                        }else{
                            parentConversation.setContent("");
                            parentConversation.setTime(0L);
                            parentConversation.setUnreadCount(0);
                        }
                        conversationManager.saveOrUpdate(parentConversation);
                    }
                }

                // The child conversation is saved last, after the parent has been handled.
                conversationManager.saveOrUpdate(mConversation);
            }
        }
    }
    @Override
    public boolean dispose(android.os.Message msg) {
        MsgReqHolder msgReqHolder = (MsgReqHolder) msg.obj;
        if(msgReqHolder == null){
            return false;
        }
        String msgId = msgReqHolder.getMsgId();
        String conversationId = msgReqHolder.getConversationId();
        String threadId = msgReqHolder.getThreadId();
        Msg.ReplyInfo replyInfoBean = msgReqHolder.getReplyInfoBean();

        // A root is a message whose id equals its thread id or whose thread id is empty. For
        // example, msgId a with threadId a, or with no threadId, is a root; msgId a with threadId
        // b is a reply in thread b.
        boolean isReplyMainMsg = false;
        if(!TextUtils.isEmpty(msgId)&&msgId.equals(threadId)
                ||!TextUtils.isEmpty(msgId)&& TextUtils.isEmpty(threadId)){
            //thread 主消息 或者主消息
            isReplyMainMsg = true;
        }
        //先更新消息
        com.bravivio.imsdk.bean.db.Message mDBMessage = null;
        boolean isSender = false;
        if(!TextUtils.isEmpty(msgId)){
            mDBMessage = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(msgId))
                    .unique();
            if(mDBMessage !=null){
                mDBMessage.setWithdraw(1);
                // The withdraw time is kept in whole seconds: 12345678 ms becomes 12345.
                mDBMessage.setWithdrawTime(System.currentTimeMillis()/1000);
                // isSender compares the stored sender with the current user's id from the token
                // and later chooses the preview wording.
                if(mDBMessage.getSenderId().equals(IMToken.init().getUUID())){
                    isSender = true;
                }

                // Non-system messages are wrapped into a system data bean built from their old
                // data and type. Senders that are notice assistants get a fixed withdraw text, and
                // the content type is switched to system.
                if(mDBMessage.getType()!= IMessage.MessageType.SYSTEM.ordinal()){
                    SystemDataBean dataBean = new SystemDataBean(mDBMessage.getDataBean(),
                            mDBMessage.getType());
                    if(IMBuilder.isNoticeAssistantMsg(mDBMessage.getSenderId())){
                        dataBean.setContent(IMContext.instance()
                                .get().getString(R.string.notice_withdraw_txt));
                    }
                    mDBMessage.setContentType(MsgContentType.system.value());
                    mDBMessage.setData(dataBean.getDataString());
                }
                messageManager.saveOrUpdate(mDBMessage);
            }
            // Replies are found by a thread id equal to the withdrawn id. The withdrawn message
            // itself is filtered out, so only its replies are deleted and broadcast.
            List<Message> dbMsgReplyList = messageManager.queryBuilder()
                    .where(MessageDao.Properties.ThreadId.eq(msgId))
                    .list();
            if(dbMsgReplyList!=null&&!dbMsgReplyList.isEmpty()){
                List<Message> dbMsgReplyListExcloudMain = new ArrayList<>();
                for(Message m:dbMsgReplyList){
                    if(!m.getMsgId().equals(msgId)){
                        dbMsgReplyListExcloudMain.add(m);
                    }
                }
                if(!dbMsgReplyListExcloudMain.isEmpty()){
                    messageManager.delete(dbMsgReplyListExcloudMain);
                    RxBus.get().post("DELETE_MESSAGE_LIST",dbMsgReplyListExcloudMain);
                }
            }
        }

        // When a reply is withdrawn, the thread root's stored reply info is replaced by the
        // serialized reply info from the holder, and the root is broadcast on its own.
        if(!TextUtils.isEmpty(threadId)&&!isReplyMainMsg){
            com.bravivio.imsdk.bean.db.Message dbMainMsg = messageManager.queryBuilder()
                    .where(MessageDao.Properties.MsgId.eq(threadId))
                    .unique();
            if(dbMainMsg !=null){
                dbMainMsg.setReplyInfo(GsonUtils.toJson(replyInfoBean));
                messageManager.saveOrUpdate(dbMainMsg);
                RxBus.get().post("UPDATE_SINGLE_REPLY_MESSAGE",dbMainMsg);
            }
        }
        // Without a local copy of the withdrawn message there is nothing to preview, so the
        // conversation update and the withdraw event are both skipped.
        if(mDBMessage==null){
            return false;
        }
        //更新会话
        updateConversation(conversationId,msgId,mDBMessage,isSender);

        RxBus.get().post("WITHDRAW_UPDATE_MESSAGE_LIST_TAG",mDBMessage);
        return false;
    }
}
