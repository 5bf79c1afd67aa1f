/*
 * Static facade through which the app drives the IM SDK: starting the socket service, login and
 * logout per workspace, sending messages and commands, and reading or updating the local store.
 * Most methods forward to a service singleton (IMAuthService, IMMessageService, IMActionService,
 * IMFileMessageService, IMDBService) or to IMHttpClient. Some first check the login state, the
 * socket state or an empty id. Shared state sits elsewhere: SocketClient holds the connection,
 * IMSPUtil the stored sids and IMToken the login flag. The only field here is a process-wide
 * sequence counter.
 */
package com.bravivio.imsdk.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.ReadCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.service.WebSocketService;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 暴露此SDK可用的接口
 */

public class IMManager {
    /**
     * Starts at 0 in each process and is shared by all threads.
     */
    public static AtomicInteger sAutoSequenceId = new AtomicInteger(0);

    /**
     * Returns the current value and then increments it atomically, so concurrent callers get
     * distinct ids 0, 1, 2, …; after Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
     */
    public static int getSequenceId() {
        return sAutoSequenceId.getAndIncrement();
    }


    //----------------service start --------------
    public static void startIMService() {
        if (!IMToken.init().isLogin()) {
            // 未登录时不操作
            return;
        }
        try {
            // The service is started with the context kept in IMContext, so this works only after
            // that context has been set.
            Context applicationContext = IMContext.instance().get();
            Intent intent = new Intent(applicationContext, WebSocketService.class);
            // startService can throw, for example IllegalStateException when the app may not start
            // a background service. The error is only logged and nothing retries.
            applicationContext.startService(intent);
        } catch (Exception e) {
            Log.e("IMManager", "startIMService---e:" + e.toString());
        }
    }

    /**
     * Logs the connection state. With a live socket it only resumes the heartbeat; otherwise it
     * starts the service again, which does nothing when the user is logged out.
     */
    public static void startHearbeat() {
        Logger.e("回到前台：" + SocketClient.instance().isConnected());
        if (SocketClient.instance().isConnected()) {
            IMAuthService.getInstance().startHearbeat();
        } else {
            startIMService();
        }
    }

    public static void stopHearbeat() {
        IMAuthService.getInstance().stopHearbeat();
    }

    public static void setAppFront(boolean appIsFront) {
        SocketClient.instance().setAppFront(appIsFront);
    }
    /**
     * 已连接且工作空间不同时登出，未连接时重新初始化socket
     */
    public static void login() {
        Logger.d("Socket 连接是否已连接:" + SocketClient.instance().isConnected());
        if (SocketClient.instance().isConnected()) {
            Logger.d("socket 连接时工作空间ID:" + SocketClient.instance().getConnectWorkspce());
            // WORKSPACE_USER is compared with the workspace the socket connected under. On a
            // mismatch only the logout is sent here, and that logout also closes the DB service.
            if (!Workspace.WORKSPACE_USER.equals(SocketClient.instance().getConnectWorkspce())) {
                Logger.d("已经连接，退出，并且用新的workspaceid重连");
                sendLogoutReq();
            } else {
                Logger.d("已经连接，相同的工作空间不处理");
            }
        } else {
            Logger.d("没有连接时，重新初始化socket");
            // An open DB service is destroyed before IMContext.startIM, so the restarted session
            // does not carry over the previous one.
            if (!IMDBService.isDBServiceClose()) {
                IMDBService.getInstance().destroy();
            }
            IMContext.startIM();
        }
    }

    public static boolean isSocketConnect() {
        // Also true while a connection is still being made, not only once it is up.
        return SocketClient.instance().isConnected() || SocketClient.instance().isConnecting();
    }

    /**
     * 同步时的消息Sid
     *
     * @return 同步消息的Sid
     */
    public static long getSyncSid() {
        long globalSid = IMSPUtil.instance().getGlobalSid();
        long lastSyncSid = IMSPUtil.instance().getSyncSid();
        // A stored sync sid of 0 means none has been saved yet, so it is seeded from the global
        // sid and saved. For example, global 500 and sync 0 saves and returns 500, while sync 320
        // returns 320 unchanged.
        if (lastSyncSid == 0L) {
            lastSyncSid = globalSid;
            IMSPUtil.instance().saveSyncSid(lastSyncSid);
        }
        return lastSyncSid;
    }

    /**
     * 身份验证，鉴权
     */
    public static int userAuth() {
        // Returns whatever int IMAuthService gives back for the auth request.
        return IMAuthService.getInstance().sendAuthReq();
    }

    /**
     * 发送心跳包
     */
    public static int heartbeat() {
        return IMAuthService.getInstance().sendHeartbeatReq();
    }

    /**
     * 登出当前工作空间
     *
     * @return 未登录时为0，否则为1
     */
    public static int sendLogoutReq() {
        if (!IMToken.init().isLogin()) {
            return 0;
        }

        Logger.d("登出当前工作空间");
        // The logout request is sent before the DB service is closed.
        IMAuthService.getInstance().sendLogoutReq();
        if (!IMDBService.isDBServiceClose()) {
            IMDBService.getInstance().destroy();
        }
        return 1;
    }

    /**
     * 上报socket错误
     */
    public static int sendSocketError() {
        return IMAuthService.getInstance().sendSocketError();
    }

    /**
     * 发送文本消息
     *
     * @param text
     */
    public static int sendConversationMessageReq(String text, Conversation conversation) {
        // Passes an empty string as the second argument.
        return IMMessageService.getInstance().sendConversationMessageReq(text, "", conversation);
    }

    public static int sendHrefReplyMessageReq(String text, Conversation conversation, String replyMsgId, String threadId, boolean isSendAll) {
        // Passes true as the sixth argument on every call; threadId and isSendAll are forwarded as
        // given.
        return IMMessageService.getInstance().sendHrefMessageReq(text, "", conversation, replyMsgId, threadId, true, isSendAll);
    }

    public static int sendSpecialMessageReq(Conversation conv, String id, String title, String price, int date, String headImg) {
        // Builds the body of a projectInfo message. date is a count of days and gets the suffix
        // "天" appended, so 7 becomes "7天".
        Msg.DataBean content = new Msg.DataBean();
        content.setName(title);
        content.setPrice(price);
        content.setDate(date + "天");
        content.setHeadimg(headImg);
        content.setId(id);
        return IMMessageService.getInstance().sendMessageReq(conv, MsgContentType.projectInfo.value(), content);
    }

    public static int sendReadMessageReq(String msgId, String conversationId) {
        return IMMessageService.getInstance().sendReadMessageReq(msgId, conversationId);
    }

    public static int sendSyncConversationReq() {
        return IMMessageService.getInstance().sendSyncConversationReq();
    }

    public static int sendSyncReplyMsgReq(long sid, String convsaionIds) {
        return IMMessageService.getInstance().sendSyncReplyMsgReq(sid, convsaionIds, IMOperation.syncReplyMsg);
    }

    public static int sendSyncPlayedVoiceMsgReq(long sid, String convsaionIds) {
        // Uses the same request as the reply sync and differs only in the IMOperation passed.
        return IMMessageService.getInstance().sendSyncReplyMsgReq(sid, convsaionIds, IMOperation.syncPlayedVoice);
    }
    //----------------service end --------------

    //----------------dbservice start --------------

    /**
     * 从本地数据库获取会话列表
     *
     * @param parentConversationId
     */
    public static void getConversationList(String parentConversationId) {
        // The third argument is an empty string here; the boolean overload passes "1" when isOuter
        // is true and "0" when it is false.
        IMDBService.getInstance().getConversationList(parentConversationId, "");
    }

    /**
     * 从本地数据库获取会话列表
     *
     * @param parentConversationId
     * @param isOuter
     */
    public static void getConversationList(String parentConversationId, boolean isOuter) {
        IMDBService.getInstance().getConversationList(parentConversationId, isOuter ? "1" : "0");
    }

    /**
     * 获取会话的聊天内容
     *
     * @param conversation
     */

    public static void getConversationMsgList(Conversation conversation, long sid, long time) {
        // fromHttp defaults to false.
        getConversationMsgList(conversation, sid, time, false);
    }

    public static void getConversationMsgList(Conversation conversation, long sid, long time, boolean fromHttp) {
        // A null conversation or an empty chat id is ignored without any callback or error.
        if (conversation != null && !TextUtils.isEmpty(conversation.getChatId())) {
            IMDBService.getInstance().getConversationMsgList(conversation, sid, time, fromHttp);
        }
    }


    /**
     * 获取服务提醒会话的消息
     *
     * @param conversations
     * @param sid
     * @param time
     */

    public static void getServiceNotifyConversationMsgList(ArrayList<Conversation> conversations, long sid, long time) {
        // A null or empty list is ignored.
        if (conversations != null && conversations.size() != 0) {
            IMDBService.getInstance().getServiceNotifyConversationMsgList(conversations, sid, time);
        }
    }

    /**
     * 删除指定会话
     *
     * @param chatId 会话ID
     */
    public static void deleteConversation(String chatId, boolean hideServer) {
        // The delete needs only the chat id, so a bare Conversation carrying that id is enough.
        // Afterwards the saved receive status for this id is reset to notify.
        Conversation conversation = new Conversation();
        conversation.setChatId(chatId);
        deleteConversation(conversation);

        IMSPUtil.instance().saveConversationRevStatus(chatId, ChatReceiveStatus.notify.value());


        // The server-side hide over HTTP runs only when hideServer is true, and the one-argument
        // overload passes false.
        if (hideServer) {
            IMHttpClient.hideConversation(IMContext.instance().get(), chatId);
        }
    }

    public static void deleteConversation(String chatId) {
        deleteConversation(chatId, false);
    }

    public static void deleteConversation(Conversation conversation) {
        IMDBService.getInstance().deleteConversation(conversation);

    }

    public static void deleteConversationAllMsgs(Conversation conversation) {
        IMDBService.getInstance().deleteConversationAllMsgs(conversation);
    }

    public static void updateConversation(Conversation conversation) {
        IMDBService.getInstance().updateConversation(conversation);
    }

    public static void updateConversationSync(Conversation conversation) {
        IMDBService.getInstance().updateConversation(conversation);
    }

    public static void updateConversation(String conversationId, String conversationName, String conversationImg, String usergroupId) {
        IMDBService.getInstance().updateConversation(conversationId, conversationName, conversationImg, usergroupId);

    }

    public static void updateConversation(String chatId, int stickStatus) {
        IMDBService.getInstance().updateConversation(chatId, stickStatus);

    }

    public static void getOfflineReadStat() {
        // Goes through getSyncSid, so the first call may seed and save the sync sid from the
        // global sid.
        long lastSyncSid = getSyncSid();
        IMDBService.getInstance().updateOfflineReadStat(lastSyncSid);
    }

    public static void muteConversation(String chatId, ChatReceiveStatus status) {
        IMDBService.getInstance().muteConversation(chatId, status);
    }

    public static void updateMsgByUserId(String userId, String avatar, String nickName, String userAvatarBg) {
        IMDBService.getInstance().updateMsgByUserId(userId, avatar, nickName, userAvatarBg);
    }


    //----------------dbservice end --------------
    //----------------action start --------------
    public static int sendAtMessageCmd(Msg sendMsg) {
        // Returns the value that IMActionService gives back.
        return IMActionService.getInstance().sendAtMessageCmd(sendMsg);
    }

    /**
     * 设置群聊中,@我未读<br>
     *
     * @param chat_id 会话ID
     * @param atCmd   @信息
     */
    public static void updateConversationAtInfo(String chat_id, AtCmd atCmd) {
        IMDBService.getInstance().updateConversationAtInfo(chat_id, atCmd);

    }

    public static int sendReadMessageCmd(String msgId, String chatId) {
        return IMActionService.getInstance().sendReadMessageCmd(msgId, chatId);
    }

    public static int sendReadConversationCmd(String chatId, int scene) {
        return IMActionService.getInstance().sendReadConversationCmd(chatId, scene);
    }

    /**
     * 标记会话已读
     *
     * @param chat_id 会话ID
     * @param readCmd 已读信息
     */
    public static void updateConversationReadInfo(String chat_id, ReadCmd readCmd) {
        IMDBService.getInstance().updateConversationReadInfo(chat_id, readCmd);
    }

    public static void sendWithdrawReq(String msgId, String chatId) {
        // Withdraw goes over HTTP rather than the socket, and messageWithdraw takes chatId before
        // msgId, the reverse of this method.
        IMHttpClient.messageWithdraw(chatId, msgId);
    }

    /**
     * The DB method takes chatId first, the reverse of this method's order.
     */
    public static void updateWithdrawInfo(String msgId, String chatId, String threadId, Msg.ReplyInfo replyInfo) {
        IMDBService.getInstance().updateConversationWithdraw(chatId, msgId, threadId, replyInfo);

    }

    public static void updateDraft(String conversationId, String draft, String atInfo) {
        IMDBService.getInstance().updateConversationDraft(conversationId, draft, atInfo);
    }

    //----------------action end --------------

    //----------------file start --------------
    public static void sendAudioMessage(Conversation conv, String fileName, String filePath, int duration) {
        IMFileMessageService.getInstance().sendAudioReq(conv, fileName, filePath, duration);
    }

    public static void sendFileMessage(String chatId, int type, String filepath, CharSequence desc) {
        // Wraps the single path in a list because the file API takes several paths.
        List<String> paths = new ArrayList<>();
        paths.add(filepath);
        IMFileMessageService.getInstance().sendFileReq(chatId, type, paths, desc);
    }

    public static void sendHistoryFileMessage(String chatId, int type, CharSequence desc, Msg.MultiFileBean fileBean) {
        // Wraps the single file bean in a list for the multi-file form of sendFileReq.
        List<Msg.MultiFileBean> files = new ArrayList<>();
        files.add(fileBean);
        IMFileMessageService.getInstance().sendFileReq(chatId, type, desc, files);
    }

    public static void deleteMessage(Message message, int isUpdateConversation) {
        IMDBService.getInstance().deleteMessage(message, isUpdateConversation);
    }

    public static void clearUnreadNum(String chat_id) {
        IMDBService.getInstance().clearUnreadNum(chat_id);
    }

    public static void updateMessage(final Message msg, boolean isUpdateUI) {
        // isUpdateUI selects the DB update that also refreshes the UI; otherwise the message is
        // only written.
        if (isUpdateUI) {
            IMDBService.getInstance().updateMessageAndUI(msg);
        } else {
            IMDBService.getInstance().updateMessageOnly(msg);
        }
    }

    /**
     * 更新消息的关注状态
     *
     * @param eventMsg 事件消息
     */
    public static void updateFollowStatus(final Message eventMsg) {
        IMDBService.getInstance().updateMessageFollowStatus(eventMsg);
    }


    public static void memberChange(String conversationId) {
        IMDBService.getInstance().memberChange(conversationId);
    }
    //----------------file end --------------

    /**
     * 更新消息收藏状态
     *
     * @param msgId
     * @param collected
     */
    public static void updateCollectStatus(final String msgId, final int collected) {
        IMDBService.getInstance().updateCollectStatus(msgId, collected);
    }

    public static void saveSystemMessage(final Message fromMessage) {
        IMDBService.getInstance().saveSystemMsg(fromMessage);
    }

    public static void updateMocConversation(Conversation conversation) {
        IMDBService.getInstance().updateMocConversation(conversation);
    }

    public static void joinConversation(String chatId, int belong) {
        IMDBService.getInstance().joinConversation(chatId, belong);
    }

    public static void resetConversationUnRead(String conversationId) {
        IMDBService.getInstance().resetConversationUnRead(conversationId);
    }

    public static void locationMsg(Conversation activeBean, long sid, int direct) {
        // with_recent defaults to 0.
        locationMsg(activeBean, sid, direct, 0);
    }

    public static void locationMsg(Conversation activeBean, long sid, int direct, int with_recent) {
        IMDBService.getInstance().locationMsg(activeBean, sid, direct, with_recent);
    }


    public static void getDBMsgList(Conversation activeBean, long sid) {
        IMDBService.getInstance().getDBMsg(activeBean, sid);
    }

    public static Conversation getConversationByChatId(String convId) {
        return IMDBService.getInstance().getConversationByChatId(convId);
    }

    public static void updateApplyContactExtraStatusByMsgId(String msgId, String status) {
        IMDBService.getInstance().updateApplyContactExtraStatusByMsgId(msgId, status);
    }

    public static void cleanBussParent() {
        IMDBService.getInstance().cleanBussConversationParent();
    }


    public static void updateConversationSubscribe(List<Chat> list) {
        IMDBService.getInstance().updateConversations(list);
    }

    /**
     * The DB marks the voice as played in either case; the log and the report command happen only
     * when isNeedReport is true, with the report sent after the DB call.
     */
    public static void playVoiceMsg(String msg_id, boolean isNeedReport) {
        if (isNeedReport) {
            Log.e("VoiceHolderController", "未播放语音cmd上报-msgId:" + msg_id);
        }

        IMDBService.getInstance().playVoiceMsg(msg_id);

        if (isNeedReport) {
            IMActionService.getInstance().sendVoicePlayCmd(msg_id);
        }
    }

    public static void fileRename(String msgId, Map<String, String> fileNameMap) {
        IMDBService.getInstance().fileRename(msgId, fileNameMap);
    }
    public static void dealMsg(String msgId, int status) {
        // A null or empty id is ignored.
        if(TextUtils.isEmpty(msgId)){
            return;
        }
        IMDBService.getInstance().dealMsg(msgId, status);
    }

    public static void pinMsg(String msgId, String pinUserName, String pinUserId) {

        // A null or empty id is ignored.
        if(TextUtils.isEmpty(msgId)){
            return;
        }
        IMDBService.getInstance().pinMsg(msgId, pinUserName, pinUserId);
    }

    public static void upateMessageRead(String msgId, int readStatus) {
        IMDBService.getInstance().updateMessageReadStatus(msgId,readStatus);
    }

    public static Message getMessageById(String msgId) {
        // Returns null for a null or empty id without querying the DB.
        if(TextUtils.isEmpty(msgId)){
            return null;
        }
        return IMDBService.getInstance().getMessageById(msgId);
    }

    /**
     * Returns false for an empty id, for an id with no stored message, and for any readStatus
     * other than 1.
     */
    public static boolean isMessageRead(String msgId) {
        if(TextUtils.isEmpty(msgId)){
            return false;
        }
        Message message = IMDBService.getInstance().getMessageById(msgId);
        if(message != null){
            return message.getReadStatus() == 1;
        }else{
            return false;
        }
    }
}
