/*
 * Builds outgoing IM messages, stores them locally and sends them over the socket or by HTTP, then
 * handles the socket replies and pushes that come back. A text send goes through buildSendMsg,
 * then IMDBService.sendMsgSave, then SocketClient.sendMsg with a Packable carrying a fresh
 * sequence id from IMManager. That same id returns in onSendMsgReceive, which drops the pending
 * entry in IMOverTimerService and writes the final send status. Content that HtmlUtils.isRegUrl
 * accepts goes through IMHttpClient instead. Incoming pushes are parsed with Unpackable, filtered
 * by workspace, saved, and may raise RxBus events for alerts or call closing.
 */
package com.bravivio.imsdk.manager;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.Packable;
import com.bravivio.imsdk.bean.PushChat;
import com.bravivio.imsdk.bean.PushChatFinish;
import com.bravivio.imsdk.bean.PushReadMsg;
import com.bravivio.imsdk.bean.SendMsgReply;
import com.bravivio.imsdk.bean.SyncChatReply;
import com.bravivio.imsdk.bean.SyncReplyMsg;
import com.bravivio.imsdk.bean.Unpackable;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.IMErrorCode;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.enumdef.MsgDirection;
import com.bravivio.imsdk.enumdef.MsgPlatform;
import com.bravivio.imsdk.enumdef.MsgSendStatus;
import com.bravivio.imsdk.enumdef.MsgType;
import com.bravivio.imsdk.enumdef.SpecialAction;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imsdk.utils.AppUtils;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.HtmlUtils;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.List;

public class IMMessageService implements IIMService{

    /**
     * Created lazily by getInstance; exit calls destroy but keeps this instance, unlike
     * IMOverTimerService.exit, which also clears its own.
     */
    private static IMMessageService mInstance;

    private IMMessageService() {
        create();
    }

    /**
     * Only forces the singleton to exist; create does nothing here.
     */
    public static void init() {
        getInstance();
    }

    public static void exit() {
        getInstance().destroy();
    }

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static IMMessageService getInstance() {
        if (mInstance == null) {
            synchronized (IMMessageService.class) {
                if (mInstance == null) {
                    mInstance = new IMMessageService();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    /**
     * 发送ack
     *
     * @param eventId
     * @return
     */
    public int sendAckReq(String eventId) {
        // An ack takes its own new sequence id and carries the event id string as its body; the
        // result is whatever SocketClient.sendMsg returns.
        return SocketClient.instance().sendMsg(new Packable<String>(IMManager.getSequenceId(), IMOperation.cmdAck, eventId));
    }

    /**
     * 发送 消息（用户使用）
     *
     * @param content
     * @param conversation
     * @return
     */
    public int sendConversationMessageReq(String content, String requestId,
                                          Conversation conversation) {
        // Content that looks like a URL goes out as an href message over HTTP, with empty reply
        // and thread ids and both flags true. Anything else is sent as text over the socket with
        // isRequest true, so the conversation id addresses it.
        if (HtmlUtils.isRegUrl(content)) {
            return sendHrefMessageReq(content, requestId, conversation);
        }
        return sendMessageReq(content, requestId, conversation, true);
    }

    /**
     * Text goes over the long-lived socket. The message is saved under the same sequence id that
     * the packet carries, and onSendMsgReceive later passes that id to sendMsgReplySave to settle
     * its status.
     */
    private int sendMessageReq(String content, String requestId,
                               Conversation conversation, boolean isRequest) {
        //长链接发
        int sequenceId = IMManager.getSequenceId();
        //数据构造
        Msg sendMsg = buildSendMsg(sequenceId, MsgContentType.txt.value(), content, requestId,
                conversation, isRequest);
        //保存发送的消息
        IMDBService.getInstance().sendMsgSave(sendMsg);
        return SocketClient.instance().sendMsg(new Packable<Msg>(sequenceId, IMOperation.sendMsg, sendMsg));
    }

    private int sendHrefMessageReq(String content, String requestId,
                                   Conversation conversation) {
        // Plain href send: no reply target, no thread, addressed by conversation, sent to all.
        return sendHrefMessageReq(content, requestId, conversation, "", "", true, true);
    }

    /**
     * The sequence id here only tags the local copy and the HTTP call; no socket packet is sent.
     * The return value is always 1, whatever the HTTP call does.
     */
    public int sendHrefMessageReq(String content, String requestId,
                                  Conversation conversation, String replyMsgId, String threadId, boolean isRequest, boolean isSendAll) {
        //短链接发消息
        int sequenceId = IMManager.getSequenceId();

        Msg sendMsg = buildSendMsg(sequenceId, MsgContentType.href.value(), content, requestId,
                conversation, isRequest);
        // When replyMsgId is non-empty, nothing is saved locally here; only a plain href send is
        // stored before the HTTP call.
        if (!TextUtils.isEmpty(replyMsgId)) {
        } else {
            IMDBService.getInstance().sendMsgSave(sendMsg);
            //保存发送的消息
        }

        IMHttpClient.sendHrefMessage(
                IMContext.instance().get(),
                sequenceId,
                content,
                sendMsg,
                replyMsgId,
                threadId,
                isSendAll);

        return 1;
    }

    /**
     * Same fields as buildSendMsg, but the caller supplies the subtype and the whole data object,
     * and the message is always addressed by conversation id. A null conversation gives an empty
     * id, an empty name and type 0.
     */
    public int sendMessageReq(Conversation conversation, String subType, Msg.DataBean data) {
        String conversationId = "";
        String conversationName = "";
        int conversationType = 0;
        if (conversation != null) {
            conversationId = conversation.getChatId();
            conversationName = conversation.getName();
            conversationType = conversation.getType();
        }

        Msg sendMsg = new com.bravivio.tt.retrofit.model.im.bean.socket.Msg();
        sendMsg.setType(MsgType.message.value());
        sendMsg.setSubtype(subType);
        sendMsg.setPlatform(MsgPlatform.android.value());
        sendMsg.setConversation_id(conversationId);
        sendMsg.setData(data);

        int sequenceId = IMManager.getSequenceId();
        sendMsg.setSequenceId(sequenceId);
        sendMsg.setConversation_type(conversationType);
        sendMsg.setConversation_name(conversationName);
        sendMsg.setConversation_id(conversationId);
        // createat is in whole seconds: for example 12345 ms becomes 12.
        sendMsg.setCreateat(System.currentTimeMillis() / 1000);
        sendMsg.setStatus(MsgSendStatus.sending.value());
        sendMsg.setDirection(MsgDirection.send.value());
        sendMsg.setCreator_id(IMToken.init().getUUID());
        sendMsg.setCreator_name(IMToken.init().getUserName());
        sendMsg.setCreator_avatar(IMToken.init().getUserAvatar());
        // Push content is computed from the message only after all the fields above are set.
        sendMsg.setPush_content(IMBuilder.buildPushContent(sendMsg));
        sendMsg.setUnread_num(1);

        //保存发送的消息
        IMDBService.getInstance().sendMsgSave(sendMsg);
        return SocketClient.instance().sendMsg(new Packable<Msg>(sequenceId, IMOperation.sendMsg, sendMsg));
    }

    /**
     * Shared by the text and href paths; the content always goes into data.text, whatever the
     * subtype.
     */
    private Msg buildSendMsg(int sequenceId, String subType, String content, String requestId, Conversation conversation, boolean isRequest) {
        String conversationId = "";
        String conversationName = "";
        int conversationType = 0;
        if (conversation != null) {
            conversationId = conversation.getChatId();
            conversationName = conversation.getName();
            conversationType = conversation.getType();
        }

        Msg sendMsg = new com.bravivio.tt.retrofit.model.im.bean.socket.Msg();
        sendMsg.setType(MsgType.message.value());
        sendMsg.setSubtype(subType);
        sendMsg.setPlatform(MsgPlatform.android.value());

        // With isRequest false, requestId becomes the receiver ids. With isRequest true, requestId
        // is not used. The conversation id is still set further down in both cases.
        if (isRequest) {
            sendMsg.setConversation_id(conversationId);
        } else {
            sendMsg.setReceiver_ids(requestId);
        }

        Msg.DataBean data = new Msg.DataBean();
        data.setText(content);
        sendMsg.setData(data);
        sendMsg.setSequenceId(sequenceId);
        sendMsg.setConversation_type(conversationType);
        sendMsg.setConversation_name(conversationName);
        sendMsg.setConversation_id(conversationId);
        sendMsg.setCreateat(System.currentTimeMillis() / 1000);
        sendMsg.setStatus(MsgSendStatus.sending.value());
        sendMsg.setDirection(MsgDirection.send.value());
        sendMsg.setCreator_id(IMToken.init().getUUID());
        sendMsg.setCreator_name(IMToken.init().getUserName());
        sendMsg.setCreator_avatar(IMToken.init().getUserAvatar());
        sendMsg.setPush_content(IMBuilder.buildPushContent(sendMsg));
        sendMsg.setUnread_num(1);
        return sendMsg;
    }

    /**
     * 重发 消息
     *
     * @param preMsg
     * @return
     */
    public int reSendMessageReq(Message preMsg) {
        // Starts from the stored message and gives it a new sequence id, a new timestamp and
        // status sending; the other fields come as buildMsg returns them. The retry is saved under
        // the new id before sending, so its reply settles this copy.
        int sequenceId = IMManager.getSequenceId();
        Msg sendMsg = Message.buildMsg(preMsg);
        sendMsg.setType(MsgType.message.value());
        sendMsg.setSequenceId(sequenceId);
        sendMsg.setCreateat(System.currentTimeMillis() / 1000);
        sendMsg.setStatus(MsgSendStatus.sending.value());
        sendMsg.setDirection(MsgDirection.send.value());
        sendMsg.setCreator_id(IMToken.init().getUUID());

        IMDBService.getInstance().sendMsgSave(sendMsg);
        //保存发送的消息
        return SocketClient.instance().sendMsg(new Packable<Msg>(sequenceId, IMOperation.sendMsg, sendMsg));
    }

    /**
     * 发送 已读
     *
     * @param msgId
     * @param conversationId
     * @return
     */
    public int sendReadMessageReq(String msgId, String conversationId) {
        // A read receipt is a special-type message with the read action. It is not saved locally,
        // and its sequence id is not kept.
        PushReadMsg readMsg = new PushReadMsg();
        readMsg.setType(MsgType.special.value());
        readMsg.setPlatform(MsgPlatform.android.value());
        readMsg.setAction(SpecialAction.read.value());
        readMsg.setConversation_id(conversationId);
        readMsg.setMsg_id(msgId);
        return SocketClient.instance().sendMsg(new Packable<PushReadMsg>(IMManager.getSequenceId(), IMOperation.sendMsg, readMsg));
    }

    /**
     * 发送sync Conversation
     *
     * @return
     */
    public int sendSyncConversationReq() {
        //重新激活未播放的语音
        IMDBService.getInstance().syncPlayedVoice();

        // Asks for conversation changes after the last stored sync sid; syncPlayedVoice runs
        // first.
        long lastSid = IMManager.getSyncSid();
        Chat requestSyncConversationBody = new Chat();
        requestSyncConversationBody.setSid(lastSid);
        return SocketClient.instance().sendMsg(new Packable<Chat>(IMManager.getSequenceId(), IMOperation.syncChat, requestSyncConversationBody));
    }

    /**
     * 发送sync Reply Msg
     *
     * @param lastSid
     * @return
     */
    public int sendSyncReplyMsgReq(long lastSid, String conversationIds, IMOperation operation) {
        // The caller's operation picks the socket command. The conversation ids travel as one
        // string, passed through unchanged.
        SyncReplyMsg requestSyncReplyMsgBody = new SyncReplyMsg();
        requestSyncReplyMsgBody.setSid(lastSid);
        requestSyncReplyMsgBody.setConversation_ids(conversationIds);
        return SocketClient.instance().sendMsg(new Packable<SyncReplyMsg>(IMManager.getSequenceId(), operation, requestSyncReplyMsgBody));
    }

    /**
     * If isSuccess is false, this returns before removing the timeout entry, so that timer can
     * still mark the message failed later. On success, error_code 0 means success; any other code
     * shows a toast and means failed. For example, a Silenced code shows the muted text and saves
     * failed. If the body does not parse, sendStatus and replyMsg both stay null and are passed on
     * as null.
     */
    public void onSendMsgReceive(int sequenceId, String body, boolean isSuccess) {

        if (!isSuccess) return;
        IMOverTimerService.getInstance().removeReqMsg(sequenceId);
        Unpackable<SendMsgReply> reponseMsgEvent = new Unpackable<SendMsgReply>(sequenceId, IMOperation.sendMsgReply, body, SendMsgReply.class);
        SendMsgReply sendMsgReply = reponseMsgEvent.getReplyBody();

        Msg replyMsg = null;
        MsgSendStatus sendStatus = null;
        if (sendMsgReply != null) {
            if (sendMsgReply.getData() != null && sendMsgReply.getData().getMsg() != null) {
                replyMsg = sendMsgReply.getData().getMsg();
            }
            if (sendMsgReply.getError_code() == 0) {
                sendStatus = MsgSendStatus.success;
            } else {
                int error_code = sendMsgReply.getError_code();
                String errorMsg = sendMsgReply.getMsg();
                String error = changeCode2Msg(error_code, errorMsg);
                ToastUtils.showToast(error, Toast.LENGTH_SHORT, Gravity.CENTER);
                sendStatus = MsgSendStatus.failded;
            }

        }
        IMDBService.getInstance().sendMsgReplySave(sequenceId, sendStatus, replyMsg);
        //通知界面发送@消息命令
        IMManager.sendAtMessageCmd(replyMsg);
    }

    /**
     * Starts with the server's text, or a generic failure text when that is empty; any listed code
     * replaces it, and an unlisted code keeps it. noError, Blocked and WeakBlocked give an empty
     * string, so the toast has no text. ChatNotExist and InvalidChat share one text.
     */
    private String changeCode2Msg(int error_code, String responseMsg) {
        String msg = responseMsg;
        if (TextUtils.isEmpty(responseMsg)) {
            msg = "发送失败";
        }

        if (error_code == IMErrorCode.unknow.value()) {
            msg = "未知错误";
        } else if (error_code == IMErrorCode.noError.value()) {
            msg = "";
        } else if (error_code == IMErrorCode.notConnected.value()) {
            msg = "连接已断开";
        } else if (error_code == IMErrorCode.timeout.value()) {
            msg = "连接超时";
        } else if (error_code == IMErrorCode.serializeError.value()) {
            msg = "序列化异常";
        } else if (error_code == IMErrorCode.voidChatId.value()) {
            msg = "回话id为空";
        } else if (error_code == IMErrorCode.InnerError.value()) {
            msg = "服务器内部错误";
        } else if (error_code == IMErrorCode.ProtoError.value()) {
            msg = "协议错误";
        } else if (error_code == IMErrorCode.TokenInvalidate.value()) {
            msg = "登录已失效";
        } else if (error_code == IMErrorCode.Busy.value()) {
            msg = "系统繁忙，请稍后再试";
        } else if (error_code == IMErrorCode.VoidMsg.value()) {
            msg = "消息内容为空";
        } else if (error_code == IMErrorCode.SenderNotExist.value()) {
            msg = "发送者不存在";
        } else if (error_code == IMErrorCode.SenderError.value()) {
            msg = "发送者错误";
        } else if (error_code == IMErrorCode.ErrorChatId.value()) {
            msg = "会话ID为空";
        } else if (error_code == IMErrorCode.ChatNotExist.value() || error_code == IMErrorCode.InvalidChat.value()) {
            msg = "会话不存在";
        } else if (error_code == IMErrorCode.VoidChat.value()) {
            msg = "非好友，消息发送失败";
        } else if (error_code == IMErrorCode.NotGroupMember.value()) {
            msg = "你不是群成员";
        } else if (error_code == IMErrorCode.Silenced.value()) {
            msg = "您已被禁言";
        } else if (error_code == IMErrorCode.ReceiverNotExist.value()) {
            msg = "对方不存在";
        } else if (error_code == IMErrorCode.BanVoiceMsg.value()) {
            msg = "您不是讨论组成员";
        } else if (error_code == IMErrorCode.Blocked.value()) {
            msg = "";
        } else if (error_code == IMErrorCode.WeakBlocked.value()) {
            msg = "";
        } else if (error_code == IMErrorCode.Archived.value()) {
            msg = "已归档群不能发消息";
        } else if (error_code == IMErrorCode.ErrorMsgType.value()) {
            msg = "消息格式错误";
        }
        return msg;
    }

    /**
     * 发送消息错误回执
     *
     * @param sequenceId
     * @param message
     */
    public void onSendMsgErrorReceive(int sequenceId, Msg message) {
        // Marks the message with this sequence id as failed, storing the given message.
        IMDBService.getInstance().sendMsgReplySave(sequenceId, MsgSendStatus.failded, message);
    }

    /**
     * 推送消息
     *
     * @param sequenceId
     * @param body
     */
    public void onPushMsgReceive(int sequenceId, String body) {
        // A push that fails to parse, or whose usergroup id fails Workspace.check, is dropped
        // before anything is saved.
        Unpackable<Msg> reponseMsgEvent = new Unpackable<>(sequenceId, IMOperation.pushMsg, body, Msg.class);
        Msg pushedMsg = reponseMsgEvent.getReplyBody();
        if (pushedMsg == null || !Workspace.check(pushedMsg.getUsergroup_id())) {
            return;
        }
        // The push is stored as a received, successfully delivered message under the socket's
        // sequence id.
        pushedMsg.setSequenceId(sequenceId);
        pushedMsg.setStatus(MsgSendStatus.success.value());
        pushedMsg.setDirection(MsgDirection.receive.value());
        // The related message takes the thread id as its msg id and is marked successful.
        if (pushedMsg.getRelated_msg() != null) {
            pushedMsg.getRelated_msg().setStatus(MsgSendStatus.success.value());
            pushedMsg.getRelated_msg().setMsg_id(pushedMsg.getThread_id());
        }
        //保存推送的消息
        IMDBService.getInstance().pushMsgSave(pushedMsg);

        //震动和声音
        boolean isSelfMsg = TextUtils.equals(pushedMsg.getCreator_id(), IMToken.init().getUUID());
        // Saving happens before the alert checks, so your own messages and call messages are
        // stored too.
        String conversationId = pushedMsg.getConversation_id();

        //判断是否在前台运行
        if (AppUtils.isRunForeground(IMContext.instance().get())
                && !isVideoMessage(pushedMsg.getSubtype())
                && !isSelfMsg
                && !TextUtils.isEmpty(conversationId)) {
            // Alert path: the app is in the foreground, the message is not a call start or close,
            // it was sent by someone else, and it has a conversation id. The stored unread count
            // goes up by one, for example from 3 to 4, before the event is posted.
            int num = IMSPUtil.instance().getUnreadNum();
            num += 1;
            IMSPUtil.instance().saveUnreadNum(num);
            RxBus.get().post("MSG_VIBARTOR_VOICE", pushedMsg);
        } else {
            // A call-close push is a video message, so it always lands here and posts the close
            // event, even in the foreground.
            if (MsgContentType.facetimeClose.value().equals(pushedMsg.getSubtype())) {
                RxBus.get().post("CLOSE_VIDEO_IN_CALL", "");
            }
        }
    }

    /**
     * 同步会话 回执
     *
     * @param sequenceId
     * @param body
     */
    public void onSyncChatReplyReceive(int sequenceId, String body) {
        // Only builds the Unpackable; the parsed body is not read here.
        new Unpackable<SyncChatReply>(sequenceId, IMOperation.syncChatReply, body, SyncChatReply.class);
    }

    /**
     * 同步会话 回执
     *
     * @param sequenceId
     * @param body
     */
    public void onPushChatReceive(int sequenceId, String body) {
        Unpackable<PushChat> reponseMsgEvent = new Unpackable<PushChat>(sequenceId, IMOperation.pushChat, body, PushChat.class);
        PushChat pushChat = reponseMsgEvent.getReplyBody();
        // A null body or an empty or missing conversation list saves nothing.
        if (pushChat != null) {
            List<Chat> conversations = pushChat.getConversations();
            if (conversations == null || conversations.isEmpty()) return;
            IMDBService.getInstance().pushChatSave(conversations);
        }
    }

    /**
     * 同步会话回执 完成
     *
     * @param sequenceId
     * @param body
     */
    public void onPushChatFinishReceive(int sequenceId, String body) {
        Unpackable<PushChatFinish> reponseMsgEvent = new Unpackable<PushChatFinish>(sequenceId, IMOperation.pushChatFinish, body, PushChatFinish.class);
        // The parsed body is passed straight on, with no null check.
        IMSyncChatService.getInstance().syncChatFinish(reponseMsgEvent.getReplyBody());
    }

    /**
     * True only for the call start and call close subtypes; a null or empty subtype gives false.
     */
    private boolean isVideoMessage(String subType) {
        if (TextUtils.isEmpty(subType)) return false;
        if (MsgContentType.facetimeStart.value().equals(subType)
                || MsgContentType.facetimeClose.value().equals(subType)) {
            return true;
        }
        return false;
    }
}
