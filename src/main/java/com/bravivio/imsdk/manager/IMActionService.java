/*
 * Handles commands pushed by the IM server and turns each one into local state changes through
 * IMManager, system prompt messages built with IMBuilder, and RxBus events with string tags; video
 * commands also go out as an Android broadcast. It also builds outgoing special commands (at,
 * read, reset-unread, voice played), wraps each in a Packable with a new sequence id, sends it
 * through SocketClient and returns the socket's int result. The single instance subscribes itself
 * to RxBus when it is first created and unsubscribes in exit(). The member-change handlers share
 * helpers that check the current user's id from IMToken, show that user as "你" and show everyone
 * else as @-formatted names joined by commas.
 */
package com.bravivio.imsdk.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.imsdk.app.IMContext;
import com.bravivio.imsdk.bean.ApplyContactCmd;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.AtUnConfirmed;
import com.bravivio.imsdk.bean.BaseCmd;
import com.bravivio.imsdk.bean.CrmCmd;
import com.bravivio.imsdk.bean.DeleteMsgEventBean;
import com.bravivio.imsdk.bean.EntityAuthCmd;
import com.bravivio.imsdk.bean.EntityTemplateCmd;
import com.bravivio.imsdk.bean.GroupInfoChangeCmd;
import com.bravivio.imsdk.bean.HandleCmd;
import com.bravivio.imsdk.bean.HandleMsgChangeCmd;
import com.bravivio.imsdk.bean.MemberChangeCmd;
import com.bravivio.imsdk.bean.Packable;
import com.bravivio.imsdk.bean.PinCmd;
import com.bravivio.imsdk.bean.PlayCmd;
import com.bravivio.imsdk.bean.ReadChatCmd;
import com.bravivio.imsdk.bean.ReadCmd;
import com.bravivio.imsdk.bean.ReceiveStatusChangedCmd;
import com.bravivio.imsdk.bean.StarCmd;
import com.bravivio.imsdk.bean.SubscribeChangeCmd;
import com.bravivio.imsdk.bean.SubscribeChangeEventBean;
import com.bravivio.imsdk.bean.UcreadStatCmd;
import com.bravivio.imsdk.bean.UnReadThreadCmd;
import com.bravivio.imsdk.bean.UpdateChatCmd;
import com.bravivio.imsdk.bean.UpdateChatInfoCmd;
import com.bravivio.imsdk.bean.UpdateUserInfoCmd;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.imsdk.bean.WithdrawCmd;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatArchiveStatus;
import com.bravivio.imsdk.enumdef.ChatReceiveStatus;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.enumdef.MsgContentType;
import com.bravivio.imsdk.enumdef.MsgType;
import com.bravivio.imsdk.enumdef.SpecialAction;
import com.bravivio.imsdk.enumdef.VideoAction;
import com.bravivio.imsdk.network.SocketClient;
import com.bravivio.imsdk.utils.AppUtils;
import com.bravivio.imsdk.utils.IMBuilder;
import com.bravivio.imui.chatinput.ChatInputView;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.imui.utils.UIConfigs;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bravivio.imsdk.R;

/**
 * Process-wide singleton; its IIMService create/destroy pair maps directly onto RxBus
 * register/unregister.
 */
public class IMActionService implements IIMService {

    /**
     * Set once by getInstance and never cleared, not even by exit().
     */
    private static IMActionService mInstance;

    /**
     * Building the instance also subscribes it to RxBus, so the first getInstance call (init() or
     * any other caller) is what starts event delivery.
     */
    private IMActionService(){
        create();
    }

    /**
     * Exists only to force the singleton, and so its RxBus registration, to be created early.
     */
    public static void init(){
        getInstance();
    }

    /**
     * Unregisters from RxBus but leaves mInstance set, so a later init() finds the existing object
     * and does not call create() again.
     */
    public static void exit(){
        getInstance().destroy();
    }

    /**
     * 单例 初始化
     */
    public static IMActionService getInstance() {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both passed the outer check from each building an
        // instance.
        if (mInstance == null) {
            synchronized (IMActionService.class) {
                if (mInstance == null) {
                    mInstance = new IMActionService();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void create() {
        // Registers this object with the shared RxBus instance, so destroy() must run to release
        // it.
        RxBus.get().register(this);
    }

    @Override
    public void destroy() {
        RxBus.get().unregister(this);
    }

    //显示全屏界面
    private void showInCall(VideoPushCmd inviterVideoCmd) {
        // While the video screen is already in front, an incoming invite posts nothing, so no
        // second full-screen call view starts.
        if (AppUtils.isVideoForeground()) return;
        Log.e("MainPresenter", "IMActionService---showInCall");
        RxBus.get().post("START_VIDEO_IN_CALL", inviterVideoCmd);
    }

    //处理视频推送
    public void onVideoCmdReceive(VideoPushCmd inviterVideoCmd) {
        // Routes by conversation type, then by action. Each matched action posts an RxBus tag, and
        // the same tag is used as the broadcast action at the end of the method.
        String action = inviterVideoCmd.getAction();
        // Stays empty for invites and for any action or conversation type that matches no branch;
        // the broadcast below is still sent with this empty action.
        String ACTION_TARGET = "";
        Log.e(">>>>>>>>", "onVideoCmdReceive:" + inviterVideoCmd.toString());
        int conversationType = inviterVideoCmd.getConversation_type();
        // One-to-one handling covers the private type and every type whose numeric value is at or
        // above assistant, except bot_uniform. Group types must be listed in the next branch; a
        // type in neither branch only gets the broadcast.
        if (ChatType.privat.value() == conversationType || (conversationType >= ChatType.assistant.value() && conversationType != ChatType.bot_uniform.value())) {
            // In one-to-one calls, close, timeout, reject and leave all end up as the same
            // SIP_LEAVE event.
            if (VideoAction.invite.value().equals(action)) {
                showInCall(inviterVideoCmd);
            } else if (VideoAction.close.value().equals(action) || VideoAction.timeout.value().equals(action) || VideoAction.reject.value().equals(action) || VideoAction.leave.value().equals(action)) {
                RxBus.get().post("SIP_LEAVE", inviterVideoCmd);
                ACTION_TARGET = "SIP_LEAVE";
            } else if (VideoAction.join.value().equals(action)) {
                RxBus.get().post("SIP_JOIN", inviterVideoCmd);
                ACTION_TARGET = "SIP_JOIN";
            } else if (VideoAction.members_change.value().equals(action)) {
                RxBus.get().post("GROUP_VIDEO_MEMBER_CHANGE", inviterVideoCmd);
                ACTION_TARGET = "GROUP_VIDEO_MEMBER_CHANGE";
            }
        } else if (ChatType.groupPrivate.value() == conversationType || ChatType.groupPulic.value() == conversationType || ChatType.groupTeamPersonal.value() == conversationType || ChatType.groupTeamOrg.value() == conversationType) {
            // In group calls, invite and timeout are acted on only when the command's user equals
            // the current user's id. For example, an invite addressed to someone else in the group
            // is ignored here.
            String userId = IMToken.init().getUUID();
            if (VideoAction.invite.value().equals(action) && inviterVideoCmd.getUser().equals(userId)) {
                showInCall(inviterVideoCmd);
            } else if (VideoAction.timeout.value().equals(action) && inviterVideoCmd.getUser().equals(userId)) {
                RxBus.get().post("SIP_LEAVE", inviterVideoCmd);
                ACTION_TARGET = "SIP_LEAVE";
            } else if (VideoAction.join.value().equals(action)) {
                RxBus.get().post("GROUP_JOIN", inviterVideoCmd);
                ACTION_TARGET = "GROUP_JOIN";
            } else if (VideoAction.leave.value().equals(action)) {
                RxBus.get().post("GROUP_LEAVE", inviterVideoCmd);
                ACTION_TARGET = "GROUP_LEAVE";
            } else if (VideoAction.close.value().equals(action)) {
                RxBus.get().post("GROUP_CLOSE", inviterVideoCmd);
                ACTION_TARGET = "GROUP_CLOSE";
            } else if (VideoAction.members_change.value().equals(action)) {
                RxBus.get().post("GROUP_VIDEO_MEMBER_CHANGE", inviterVideoCmd);
                ACTION_TARGET = "GROUP_VIDEO_MEMBER_CHANGE";
            }
        }

        // Sent for every command. The command goes in as the "inviterVideoCmd" extra, so
        // VideoPushCmd must be Parcelable or Serializable for this putExtra call to compile.
        Intent i = new Intent();
        i.setAction(ACTION_TARGET);
        i.putExtra("inviterVideoCmd", inviterVideoCmd);
        IMContext.instance().get().sendBroadcast(i);

    }

    /**
     * 更新会话归档状态
     *
     * @param updateChatCmd
     */
    public void onUpdateChatStatusCmdReceive(UpdateChatCmd updateChatCmd) {
        // The archive status is saved to preferences and the event is posted before the creator
        // check below, so the stored state and listeners update even when no prompt is added.
        int status = updateChatCmd.getConversation_status();
        String conversationId = updateChatCmd.getConversation_id();
        IMSPUtil.instance().saveConversationArchivedStatus(conversationId, status);
        RxBus.get().post("UPDATE_CONVERSATION_STATUS", updateChatCmd);

        /**创建人信息*/
        String createId = updateChatCmd.getCreator_id();
        // Counts as self only when a current user id exists and equals the command's creator id.
        boolean isSendBySelf = IMToken.init().getUUID() != null && IMToken.init().getUUID().equals(createId);

        long createat = updateChatCmd.getCreateat();
        String groupId = updateChatCmd.getUsergroup_id();
        String fromName = getSendName(updateChatCmd.getCreator_id(), updateChatCmd.getCreator_name());

        //2：归档
        String systemContent = IMContext.instance().get().getString(R.string.rearchived_prompt, fromName);

        if (status == ChatArchiveStatus.archived.value()) {
            systemContent = IMContext.instance().get().getString(R.string.archived_prompt, fromName);
        }
        // When the current user archived the conversation, no prompt is stored. When the current
        // user unarchives it, a prompt is still added.
        if (isSendBySelf && status == ChatArchiveStatus.archived.value()) {
            return;
        }
        if (!TextUtils.isEmpty(systemContent)) {
            // The trailing 0 is passed on unchanged to IMBuilder; the self/other flag that other
            // callers set here is always 0 for archive prompts.
            Message message = IMBuilder.buildSystemMsg(systemContent, conversationId, groupId, createat, createId, 0);
            IMManager.saveSystemMessage(message);
        }
    }

    /**
     * 更新会话名称、头像
     *
     * @param updateChatCmd
     */
    public void onUpdateChatInfoReceive(UpdateChatInfoCmd updateChatCmd) {
        // The payload is a map keyed by conversation id. Each value is a map with optional "name"
        // and "avatar" entries.
        UpdateChatInfoCmd.ConversationsBean conversationsBean = updateChatCmd.getConversations();
        /**更新的相关信息*/
        LinkedTreeMap map = conversationsBean.getMap();
        if (map == null) {
            return;
        }
        String conversationId = "";
        String conversationName = "";
        String conversationImg = "";
        String usergroupId = updateChatCmd.getUsergroup_id();
        // Each key overwrites conversationId, but a name or avatar is kept from an earlier entry
        // when a later entry lacks it. For example, {c1:{name:A}, c2:{avatar:B}} gives id c2, name
        // A, avatar B.
        for (Object key : map.keySet()) {
            conversationId = key.toString();
            //{ 会话id = { name = "名称"; }; }
            Map<String, String> infoBeanMap = (Map<String, String>) map.get(key);
            if (infoBeanMap.containsKey("name")) {
                conversationName = infoBeanMap.get("name");
            }
            if (infoBeanMap.containsKey("avatar")) {
                conversationImg = infoBeanMap.get("avatar");
            }
        }
        // An empty map leaves the id as "", so nothing is updated.
        if (!TextUtils.isEmpty(conversationId)) {
            IMManager.updateConversation(conversationId, conversationName, conversationImg, usergroupId);
        }
    }

    /**
     * 更新用户名称头像
     *
     * @param updateUserInfoCmd
     */
    public void onUpdateUserInfo(UpdateUserInfoCmd updateUserInfoCmd) {
        /**如果是个人工作区使用nickname ,如果是企业内部的使用name*/
        String workspaceId = updateUserInfoCmd.getUsergroup_id();
        // The workspace id is compared with one fixed literal. Every other value, including null
        // (equals returns false), counts as a company user and uses name instead of nickname.
        boolean isCompanyUser = !"yunxun_999999999".equals(workspaceId);

        /**更新的相关用户信息*/
        UpdateUserInfoCmd.UserBean user = updateUserInfoCmd.getUser();
        // A command without a user object changes nothing.
        if (user != null) {
            String userId = user.getUser_id();
            String userName = "";
            if (isCompanyUser) {
                userName = user.getName();
            } else {
                userName = user.getNickname();
            }
            String userAvatar = user.getAvatar();
            String userAvatarBg = user.getScore_adress();
            IMManager.updateMsgByUserId(userId, userAvatar, userName, userAvatarBg);
        }
    }

    /****************at、read命令*********/

    /**
     * 发送at消息
     *
     * @param msg
     * @return
     */
    public int sendAtMessageCmd(Msg msg) {
        // Returns 0 without sending anything when there is no message. The same 0 comes back for a
        // message that has no @ mention.
        if (msg == null) {
            return 0;
        }
        String pushContent = "";
        String[] userIds = null;
        String message;
        // Only txt and files subtypes are checked for mentions: txt reads the text body and files
        // reads the description. Every other subtype leaves pushContent empty and returns 0 below.
        if (MsgContentType.txt.value().equals(msg.getSubtype())) {
            message = msg.getData().getText();
            if (TextSpan.isContainAt(message)) {
                pushContent = IMBuilder.buildPushContent(msg, false);
                // Mentioned user ids are resolved through the static ChatInputView.atInfoMaps, so
                // this must run while that shared map still holds the mentions typed for this
                // message.
                userIds = TextSpan.getAtUser(message, ChatInputView.atInfoMaps);
            }
        }
        if (MsgContentType.files.value().equals(msg.getSubtype())) {
            message = msg.getData().getDesc();
            if (TextSpan.isContainAt(message)) {
                pushContent = IMBuilder.buildPushContent(msg, false);
                userIds = TextSpan.getAtUser(message, ChatInputView.atInfoMaps);
            }
        }
        // An empty pushContent means no @ was found, so no command is sent.
        if (TextUtils.isEmpty(pushContent)) {
            return 0;
        }
        //处理userIds
        boolean isContainsAll = false;
        // Looks for the "all" pseudo-user. If it appears anywhere, for example ["u1","all"],
        // user_ids is sent as null instead of the list.
        if (userIds != null && userIds.length > 0) {
            for (String userId : userIds) {
                if ("all".equals(userId)) {
                    isContainsAll = true;
                    break;
                }
            }
        }

        AtCmd sendMsgCmd = new AtCmd();
        sendMsgCmd.setType(MsgType.special.value());
        sendMsgCmd.setAction(SpecialAction.at.value());
        sendMsgCmd.setConversation_id(msg.getConversation_id());
        sendMsgCmd.setMsg_id(msg.getMsg_id());
        sendMsgCmd.setMsg_sid(msg.getSid());
        sendMsgCmd.setUser_ids(isContainsAll ? null : userIds);
        sendMsgCmd.setPush_content(pushContent);

        // Each outgoing command takes a fresh sequence id from IMManager, and sendMsg's result is
        // returned to the caller unchanged.
        return SocketClient.instance().sendMsg(new Packable<>(IMManager.getSequenceId(), IMOperation.sendMsg, sendMsgCmd));
    }

    /**
     * 接收@cmd
     *
     * @param atCmd
     */
    public void onAtCmdReceive(AtCmd atCmd) {
        // A null command is ignored. A command whose from user is the current user is also
        // dropped, so your own @ messages never mark your own conversation.
        if (atCmd == null) {
            return;
        }
        /**自己发送的消息需要丢弃掉*/
        AtCmd.FromBean from = atCmd.getFrom();
        if (from != null && IMToken.init().getUUID().equals(from.getUser_id())) {
            return;
        }
        String conversationId = atCmd.getConversation_id();
        IMManager.updateConversationAtInfo(conversationId, atCmd);
    }

    /**
     * 发送已读命令
     *
     * @param msgId          消息id
     * @param conversationId 群聊id
     * @return
     */
    public int sendReadMessageCmd(String msgId, String conversationId) {
        // Read receipt for a single message, sent as a special-type command with the read action.
        ReadCmd sendCmd = new ReadCmd();
        sendCmd.setType(MsgType.special.value());
        sendCmd.setAction(SpecialAction.read.value());
        sendCmd.setConversation_id(conversationId);
        sendCmd.setMsg_id(msgId);
        return SocketClient.instance().sendMsg(new Packable<>(IMManager.getSequenceId(), IMOperation.sendMsg, sendCmd));
    }

    /**
     * 发送会话全部已读命令
     *
     * @param conversationId 群聊id
     * @param scene
     * @return
     */
    public int sendReadConversationCmd(String conversationId, int scene) {
        // Reset-unread for a whole conversation; scene is passed to the server unchanged.
        ReadChatCmd sendCmd = new ReadChatCmd();
        sendCmd.setType(MsgType.special.value());
        sendCmd.setAction(SpecialAction.resetunread.value());
        sendCmd.setConversation_id(conversationId);
        sendCmd.setScene(scene);
        return SocketClient.instance().sendMsg(new Packable<>(IMManager.getSequenceId(), IMOperation.sendMsg, sendCmd));
    }

    /**
     * 接收已读协议
     *
     * @param readCmd
     */
    synchronized
    public void onReadCmdReceive(ReadCmd readCmd) {
        // The method is synchronized on the singleton, so read receipts arriving on different
        // threads update conversation read info one at a time.
        String conversationId = readCmd.getConversation_id();
        IMManager.updateConversationReadInfo(conversationId, readCmd);
    }

    /**
     * 接收撤回消息
     *
     * @param withdrawCmd
     */
    public void onWithdrawCmdReceive(WithdrawCmd withdrawCmd) {
        // The local withdraw state is updated before the event below is posted.
        String conversationId = withdrawCmd.getConversation_id();
        String msgId = withdrawCmd.getMsg_id();
        String threadId = withdrawCmd.getThread_id();

        Msg.ReplyInfo replyInfoBean = withdrawCmd.getReply_info();
        IMManager.updateWithdrawInfo(msgId, conversationId, threadId, replyInfoBean);
        /**
         * 通知引用消息发生变化
         */
        Message message = new Message();
        message.setReplyInfo(GsonUtils.toJson(replyInfoBean));
        message.setMsgId(msgId);
        message.setThreadId(threadId);
        message.setChatId(conversationId);
        RxBus.get().post("UPDATE_REPLY_MSG_INFO", message);
    }

    /**
     * 接收删除消息
     *
     * @param withdrawCmd
     */
    public void onDeleteCmdReceive(WithdrawCmd withdrawCmd) {
        // Only msgId and chatId are set, and they are what deleteMessage receives. The delete
        // event is posted after the local delete.
        String conversationId = withdrawCmd.getConversation_id();
        String msgId = withdrawCmd.getMsg_id();

        Message message = new Message();
        message.setMsgId(msgId);
        message.setChatId(conversationId);
        IMManager.deleteMessage(message, 1);
        //删除消息
        RxBus.get().post("DELETE_MESSAGE", new DeleteMsgEventBean(message));
    }

    /**
     * The subscribe flag is stored on the conversation as the string "1" or "0". When no local
     * conversation matches the id, nothing is saved and no event is posted.
     */
    public void onSubscribeChangeCmdReceive(SubscribeChangeCmd subscribeChangeCmd) {
        String conversation_id = subscribeChangeCmd.getConversation_id();
        boolean subscibe = subscribeChangeCmd.isSubscibe();
        Conversation conversationGet = IMManager.getConversationByChatId(conversation_id);
        if (conversationGet != null) {
            conversationGet.setSubscibe(subscibe ? "1" : "0");
            IMManager.updateConversation(conversationGet);
            RxBus.get().post("SERVICE_NOTIFY_SUBSCIBE_TAG", new SubscribeChangeEventBean(conversationGet));
        }
    }

    /**
     * Dispatches on the action string, reading the shared fields once and passing them to each
     * handler. Any action not listed is ignored.
     */
    public void onMemberChange(MemberChangeCmd memberChangeCmd) {
        String conversationId = memberChangeCmd.getConversation_id();
        String action = memberChangeCmd.getAction();
        long createat = memberChangeCmd.getCreateat();
        String createId = memberChangeCmd.getCreator_id();
        String groupId = memberChangeCmd.getUsergroup_id();
        //判断action的类型
        if ("member_kick".equals(action)) {
            memberkick(memberChangeCmd, conversationId, groupId, createat, createId);
        } else if ("member_invite".equals(action)) {
            memberInvite(memberChangeCmd, conversationId, groupId, createat, createId);
        } else if ("member_leave".equals(action) || "member_join".equals(action)) {
            memberJoinOrLeave(memberChangeCmd, action, conversationId, groupId, createat, createId);
        } else if ("member_joins".equals(action)) {
            memberJoins(memberChangeCmd, conversationId, groupId, createat, createId);
        } else if ("entity_member_changed".equals(action)) {
            memberChange(memberChangeCmd);
        } else if ("admin_changed".equals(action)) {
            adminChange(memberChangeCmd, action, conversationId, groupId, createat, createId);
        } else if ("group_create".equals(action)) {
            onGroupCreate(memberChangeCmd);
        }
    }

    /**
     * 创建群
     *
     * @param memberChangeCmd
     */
    private void onGroupCreate(MemberChangeCmd memberChangeCmd) {
        // When from_user is missing the creator name is "", and the prompt is still saved with an
        // empty name.
        String conversationId = memberChangeCmd.getConversation_id();
        long createat = memberChangeCmd.getCreateat();
        String createId = memberChangeCmd.getCreator_id();
        String groupId = memberChangeCmd.getUsergroup_id();
        String fromUserName = "";
        MemberChangeCmd.FromUserBean formUsersBeans = memberChangeCmd.getFrom_user();
        if (formUsersBeans != null) {
            fromUserName = getSendName(formUsersBeans.getUser_id(), formUsersBeans.getName());
        }
        String groupCreateTip = IMContext.instance().get().getString(R.string.group_create_prompt, fromUserName);
        Message message = IMBuilder.buildSystemMsg(groupCreateTip, conversationId, groupId, createat, createId, 0);
        IMManager.saveSystemMessage(message);
    }

    /**
     * 群成员变更
     *
     * @param memberChangeCmd
     */
    private void memberChange(MemberChangeCmd memberChangeCmd) {
        // Posts the change only when the change field is non-empty.
        String change = memberChangeCmd.getChange();
        if (!TextUtils.isEmpty(change)) {
            RxBus.get().post("UPDATE_MEMBER_CHANGE_STATUS", memberChangeCmd);
        }
    }

    /**
     * 管理员变更
     */
    private void adminChange(MemberChangeCmd memberChangeCmd, String action, String conversationId, String groupId, long createat, String createId) {
        // to_user holds a single target here, unlike the to_users list used for kicks and invites.
        MemberChangeCmd.FromUserBean formUsersBeans = memberChangeCmd.getFrom_user();
        boolean isSendBySelf = IMToken.init().getUUID() != null && formUsersBeans != null && IMToken.init().getUUID().equals(formUsersBeans.getUser_id());
        String fromUserName = "";
        if (formUsersBeans != null) {
            fromUserName = getSendName(formUsersBeans.getUser_id(), formUsersBeans.getName());
        }

        MemberChangeCmd.ToUsersBean toUsersBean = memberChangeCmd.getTo_user();
        StringBuilder toUserName = new StringBuilder();
        boolean isContainsSelf = false;
        if (toUsersBean != null) {
            // When the current user is the target, the "be_" prompt variants below are used, and
            // they take the target name before the actor name.
            if (!TextUtils.isEmpty(IMToken.init().getUUID()) && IMToken.init().getUUID().equals(toUsersBean.getUser_id())) {
                isContainsSelf = true;
            }
            // isLast is true, so no trailing comma is added to the single target name.
            getMemberNames(toUserName, toUsersBean.getName(), toUsersBean.getUser_id(), true);
        }
        String systemContent = "";

        // For example, when Bob makes the current user an admin, the result is be_add_admin_prompt
        // with ("你", Bob's @-text). A command that is neither an add nor a remove stores no
        // prompt.
        if (memberChangeCmd.isAddAdmin()) {
            if (isContainsSelf) {
                systemContent = IMContext.instance().get().getString(R.string.be_add_admin_prompt, toUserName, fromUserName);
            } else {
                systemContent = IMContext.instance().get().getString(R.string.add_admin_prompt, fromUserName, toUserName);
            }
        } else if (memberChangeCmd.isRemoveAdmin()) {
            if (isContainsSelf) {
                systemContent = IMContext.instance().get().getString(R.string.be_remove_admin_prompt, toUserName, fromUserName);
            } else {
                systemContent = IMContext.instance().get().getString(R.string.remove_admin_prompt, fromUserName, toUserName);
            }
        }

        if (!TextUtils.isEmpty(systemContent)) {
            Message message = IMBuilder.buildSystemMsg(systemContent, conversationId, groupId, createat, createId, 0);
            IMManager.saveSystemMessage(message);
        }
    }

    /**
     * 修改消息发送者名字
     */
    private String getSendName(String sendUserId, String sendUserName) {
        // The current user is shown as "你". Anyone else is shown through TextSpan.buildAtText with
        // their id and name. An empty current id never matches.
        boolean isSendBySelf = !TextUtils.isEmpty(IMToken.init().getUUID()) && IMToken.init().getUUID().equals(sendUserId);
        String fromUserName;
        if (isSendBySelf) {
            fromUserName = "你";
        } else {
            fromUserName = TextSpan.buildAtText(sendUserId, sendUserName);
        }
        return fromUserName;
    }

    /**
     * 获取userId的名称
     *
     * @param sb
     * @param userName
     * @param userId
     * @param isLast
     */
    public void getMemberNames(StringBuilder sb, String userName, String userId, boolean isLast) {
        // The comma is appended before buildAtText formats the name, so for other users it sits
        // inside the formatted text. For example, ("Ann","u1",false) gives
        // buildAtText("u1","Ann,"), and for the current user it gives "你,".
        String regText = isLast ? userName : userName + ",";
        String selfText = isLast ? "你" : "你,";
        if (!TextUtils.isEmpty(IMToken.init().getUUID()) && IMToken.init().getUUID().equals(userId)) {
            sb.append(selfText);
        } else {
            sb.append(TextSpan.buildAtText(userId, regText));
        }
    }


    /**
     * 生成邀请入群提示文案
     *
     * @param groupType
     * @param inviteName
     * @param inviteCount
     * @param fromUserName
     * @param isSendBySelf
     * @return
     */
    private String getInviteText(int groupType, String inviteName, int inviteCount, String fromUserName, boolean isSendBySelf) {
        // These literal Chinese fragments are used only for ordinary groups (groupType other than
        // 1, 2 or 3). When the current user invited, the longer ending saying new members can see
        // history is used, and a single invitee uses "邀请" instead of "邀请了".
        String inviteContent = "加入群聊";
        String inviteText = "邀请了";
        String addInviteContent = "加入群聊，新成员入群可查看所有历史消息";

        if (isSendBySelf) {
            inviteContent = addInviteContent;
        }
        if (inviteCount == 1) {
            inviteText = "邀请";
        }
        String initTips = "";
        // Types 1, 2 and 3 use string resources. Up to 4 invitees use the single-argument form,
        // and more use the "mult" form that also shows the count. For example, type 1 with 6
        // invitees gives team_invite_mult_prompt(first four names, 6).
        if (groupType == 1) {
            if (inviteCount <= 4) {
                initTips = IMContext.instance().get().getString(R.string.team_invite_prompt, inviteName);
            } else {
                initTips = IMContext.instance().get().getString(R.string.team_invite_mult_prompt, inviteName, inviteCount);
            }
        } else if (groupType == 2) {
            if (inviteCount <= 4) {
                initTips = IMContext.instance().get().getString(R.string.department_invite_prompt, inviteName);
            } else {
                initTips = IMContext.instance().get().getString(R.string.department_invite_mult_prompt, inviteName, inviteCount);
            }
        } else if (groupType == 3) {
            if (inviteCount <= 4) {
                initTips = IMContext.instance().get().getString(R.string.project_invite_prompt, inviteName);
            } else {
                initTips = IMContext.instance().get().getString(R.string.project_invite_mult_prompt, inviteName, inviteCount);
            }
        } else {
            // With no inviter name, used for joins, the text is just the names followed by the
            // join phrase.
            if (TextUtils.isEmpty(fromUserName)) {
                initTips = inviteName + inviteContent;
            } else {
                initTips = fromUserName + inviteText + inviteName + inviteContent;
            }
        }
        return initTips;
    }

    /**
     * 主动退出
     *
     * @param groupType
     * @param fromUserName
     * @return
     */
    private String getLeaveText(int groupType, String fromUserName) {
        // Types 1 and 2 share team_leave_prompt. Type 3 and ordinary groups keep the literal
        // "已退出群聊" text.
        String initTips = fromUserName + "已退出群聊";
        if (groupType == 1 || groupType == 2) {
            initTips = IMContext.instance().get().getString(R.string.team_leave_prompt, fromUserName);
        }
        return initTips;
    }

    /**
     * 群成员移除处理
     */
    private void memberkick(MemberChangeCmd memberChangeCmd, String conversationId, String groupId, long createat, String createId) {
        MemberChangeCmd.FromUserBean formUsersBeans = memberChangeCmd.getFrom_user();
        List<MemberChangeCmd.ToUsersBean> toUsersBeans = memberChangeCmd.getTo_users();
        String fromUserName = "";
        if (formUsersBeans != null) {
            fromUserName = getSendName(formUsersBeans.getUser_id(), formUsersBeans.getName());
        }
        boolean isContainsSelf = false;
        StringBuilder kickName = new StringBuilder();
        // Builds a comma-separated list of all kicked names, with no comma after the last, and
        // notes whether the current user is among them.
        if (toUsersBeans != null && !toUsersBeans.isEmpty()) {
            for (int i = 0; i < toUsersBeans.size(); i++) {
                MemberChangeCmd.ToUsersBean toUsersBean = toUsersBeans.get(i);
                getMemberNames(kickName, toUsersBean.getName(), toUsersBean.getUser_id(), i == toUsersBeans.size() - 1);
                if (!TextUtils.isEmpty(IMToken.init().getUUID()) && IMToken.init().getUUID().equals(toUsersBean.getUser_id())) {
                    isContainsSelf = true;
                }
            }
        }
        // When the current user was removed, the conversation is updated through memberChange and
        // a fixed prompt is stored, whatever the admin list says.
        if (isContainsSelf) {
            //自己被移出群聊
            IMManager.memberChange(conversationId);
            Message message = IMBuilder.buildSystemMsg(IMContext.instance().get().getString(R.string.remove_self_prompt), conversationId, groupId, createat, createId, 0);
            IMManager.saveSystemMessage(message);
        } else {
            /**把人移出了群*/
            String admingList = memberChangeCmd.getAdmin_list();
            // Other members' removals are shown only when the current id occurs in admin_list.
            // This is a substring check on a string, not a list lookup. The kicked names must also
            // be non-empty.
            if (!TextUtils.isEmpty(admingList) && !TextUtils.isEmpty(IMToken.init().getUUID()) && admingList.contains(IMToken.init().getUUID()) && !TextUtils.isEmpty(kickName.toString())) {
                String moveUser;
                // Project groups show the leave prompt built from the kicked names. Other groups
                // show "<actor>将<names>移出群聊".
                if (memberChangeCmd.isProjectGroup()) {
                    moveUser = IMContext.instance().get().getString(R.string.team_leave_prompt, kickName.toString());
                } else {
                    moveUser = fromUserName + "将" + kickName.toString() + "移出群聊";
                }
                Message message = IMBuilder.buildSystemMsg(moveUser, conversationId, groupId, createat, createId, 0);
                IMManager.saveSystemMessage(message);
            }
        }
    }

    /**
     * 群邀请成员
     */
    private void memberInvite(MemberChangeCmd memberChangeCmd, String conversationId, String groupId, long createat, String createId) {
        MemberChangeCmd.FromUserBean formUsersBeans = memberChangeCmd.getFrom_user();
        boolean isSendBySelf = IMToken.init().getUUID() != null && formUsersBeans != null && IMToken.init().getUUID().equals(formUsersBeans.getUser_id());

        String fromUserName = "";
        if (formUsersBeans != null) {
            fromUserName = getSendName(formUsersBeans.getUser_id(), formUsersBeans.getName());
        }
        List<MemberChangeCmd.ToUsersBean> toUsersBeans = memberChangeCmd.getTo_users();
        StringBuilder inviteName = new StringBuilder();
        int inviteCount = 0;
        boolean isContainsSelf = false;
        // inviteCount is the full list size, even when fewer names are shown.
        if (toUsersBeans != null && !toUsersBeans.isEmpty()) {
            inviteCount = toUsersBeans.size();
            for (int i = 0; i < toUsersBeans.size(); i++) {
                MemberChangeCmd.ToUsersBean toUsersBean = toUsersBeans.get(i);
                /**判断名称是谁的*/
                if (!TextUtils.isEmpty(IMToken.init().getUUID()) && IMToken.init().getUUID().equals(toUsersBean.getUser_id())) {
                    isContainsSelf = true;
                }
                /**如果在4个用户之内，普通拼接最后一个不需要加","。如果在4个用户之外 只拼接4个用户名称*/
                if (memberChangeCmd.getGroupType() <= 0 || i <= 3) {
                    boolean isLastItem = (memberChangeCmd.getGroupType() > 0 && i == 3) || i == toUsersBeans.size() - 1;
                    getMemberNames(inviteName, toUsersBean.getName(), toUsersBean.getUser_id(), isLastItem);
                }
            }
        }
        if (!TextUtils.isEmpty(inviteName.toString())) {
            boolean canRevoke = true;
            // In an ordinary group, an invite sent by the current user is stored as not revocable.
            // All other invites are revocable.
            if (isSendBySelf && memberChangeCmd.getGroupType() <= 0) {
                //普通群聊中自己发出的邀请不能撤销
                canRevoke = false;
            }
            String initTips = getInviteText(memberChangeCmd.getGroupType(), inviteName.toString(), inviteCount, fromUserName, isSendBySelf);
            // Uses the longer buildSystemMsg form: the self flag is 1 when the current user was
            // invited, and the message also carries the invite type, the revoke flag and the
            // invite key.
            Message message = IMBuilder.buildSystemMsg(initTips, conversationId, groupId, createat, createId, isContainsSelf ? 1 : 0
                    , UIConfigs.MSG_INVITE_TYPE, canRevoke, memberChangeCmd.getInvite_key());
            IMManager.saveSystemMessage(message);
        }
    }

    /**
     * 退出/加入群聊提示
     *
     * @param memberChangeCmd
     * @param action
     * @param conversationId
     * @param groupId
     * @param createat
     * @param createId
     */
    private void memberJoinOrLeave(MemberChangeCmd memberChangeCmd, String action, String conversationId, String groupId, long createat, String createId) {
        MemberChangeCmd.FromUserBean fromUsersBeans = memberChangeCmd.getFrom_user();
        String fromUserName = "";
        if (fromUsersBeans != null) {
            fromUserName = getSendName(fromUsersBeans.getUser_id(), fromUsersBeans.getName());
        }

        boolean isSendBySelf = IMToken.init().getUUID() != null && fromUsersBeans != null && IMToken.init().getUUID().equals(fromUsersBeans.getUser_id());

        // When Workspace.check fails, both joins and leaves return without storing a prompt. Only
        // the current user acting in a groupTeamOrg conversation posts LEAVE_COMPANY_SELF.
        if (!Workspace.check(groupId)) {//组织架构中才进行消息插入
            //企业加入或退出一条消息通知
            if (isSendBySelf && memberChangeCmd.getConversation_type() == ChatType.groupTeamOrg.value()) {
                RxBus.get().post("LEAVE_COMPANY_SELF", memberChangeCmd);
            }
            return;
        }
        // Posted for the current user's own join or leave, before the action is checked.
        if (isSendBySelf) {
            RxBus.get().post("MEMBER_CHANGE_SELF", "");
        }
        String initTips;
        if ("member_leave".equals(action)) {
            // When the current user leaves, the conversation is updated and no prompt is stored.
            if (isSendBySelf) {
                IMManager.memberChange(conversationId);
                return;
            }
            initTips = getLeaveText(memberChangeCmd.getGroupType(), fromUserName);
            String admingList = memberChangeCmd.getAdmin_list();
            // Another member's leave is shown only to users whose id occurs in the admin_list
            // string.
            if (TextUtils.isEmpty(admingList) || TextUtils.isEmpty(IMToken.init().getUUID()) || !admingList.contains(IMToken.init().getUUID())) {
                return;
            }
        } else {
            // A join reuses the invite text with count 1 and no inviter, which in an ordinary
            // group reads "<name>加入群聊".
            initTips = getInviteText(memberChangeCmd.getGroupType(), fromUserName, 1, "", false);
        }
        // The flag is 1 when the current user is the one who joined.
        Message message = IMBuilder.buildSystemMsg(initTips, conversationId, groupId, createat, createId, isSendBySelf ? 1 : 0);
        IMManager.saveSystemMessage(message);

    }

    /**
     * 批量加入成员
     *
     * @param memberChangeCmd
     * @param conversationId
     * @param groupId
     * @param createat
     * @param createId
     */
    private void memberJoins(MemberChangeCmd memberChangeCmd, String conversationId, String groupId, long createat, String createId) {
        // Batch joins list the joiners inside from_user's users list, not in to_users; without
        // from_user nothing happens.
        MemberChangeCmd.FromUserBean formUsersBeans = memberChangeCmd.getFrom_user();
        if (formUsersBeans != null) {
            List<MemberChangeCmd.FromUserBean> fromUsers = formUsersBeans.getUsers();
            StringBuilder inviteName = new StringBuilder();
            boolean isContainsSelf = false;
            int inviteCount = 0;
            if (fromUsers != null && !fromUsers.isEmpty()) {
                inviteCount = fromUsers.size();
                for (int i = 0; i < fromUsers.size(); i++) {
                    MemberChangeCmd.FromUserBean formUsersBean = fromUsers.get(i);
                    if (!TextUtils.isEmpty(IMToken.init().getUUID()) && IMToken.init().getUUID().equals(formUsersBean.getUser_id())) {
                        isContainsSelf = true;
                    }
                    /**如果在4个用户之内，普通拼接最后一个不需要加","。如果在4个用户之外 只拼接4个用户名称*/
                    if (memberChangeCmd.getGroupType() <= 0 || i <= 3) {
                        // Uses the same four-name cap for typed groups as memberInvite. The
                        // inviter name is "", so the prompt has no "invited by" part.
                        boolean isLastItem = (memberChangeCmd.getGroupType() > 0 && i == 3) || i == fromUsers.size() - 1;
                        getMemberNames(inviteName, formUsersBean.getName(), formUsersBean.getUser_id(), isLastItem);
                    }
                }
            }
            if (!TextUtils.isEmpty(inviteName.toString())) {
                String initTips = getInviteText(memberChangeCmd.getGroupType(), inviteName.toString(), inviteCount, "", false);
                Message message = IMBuilder.buildSystemMsg(initTips, conversationId, groupId, createat, createId, isContainsSelf ? 1 : 0);
                IMManager.saveSystemMessage(message);
            }

        }
    }

    public void onStarCmdReceive(StarCmd starCmd) {
        String creatorId = starCmd.getCreator_id();
        // Applies only to stars made by the current user.
        if (!IMToken.init().getUUID().equals(creatorId)) {
            return;
        }
        if (starCmd.getStar_msgs() == null) {
            return;
        }
        if (starCmd.getStar_msgs() == null) {
            return;
        }

        // The map goes from message id to starred flag. The loop keeps the last key, so with
        // several entries only the last one iterated is applied.
        HashMap<String, Boolean> map = starCmd.getStar_msgs();
        String msgId = "";
        for (Object key : map.keySet()) {
            msgId = key.toString();
        }
        // true is stored as 1 and false as 0.
        int starStatus = map.get(msgId) ? 1 : 0;
        IMManager.updateCollectStatus(msgId, starStatus);
    }

    /**
     * 重置未读消息个数
     *
     * @param readChatCmd
     */
    public void onReadChatReceive(ReadChatCmd readChatCmd) {
        String conversationId = readChatCmd.getConversation_id();
        // An empty conversation id is ignored, and the unread count is left unchanged.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        IMManager.resetConversationUnRead(conversationId);
    }

    public void onReadMsgReceive(ReadChatCmd readChatCmd) {
        // Marks the single message in msg_id as read, with status 1.
        IMManager.upateMessageRead(readChatCmd.getMsg_id(), 1);
    }

    /**
     * 更新未读线程消息个数
     */
    public void onUnReadThreadReceive(UnReadThreadCmd unReadThreadCmd) {
        // A null command is ignored. Otherwise it is forwarded unchanged for the thread unread
        // counts.
        if (unReadThreadCmd != null) {
            RxBus.get().post("UN_READ_THREAD_INFO", unReadThreadCmd);
        }
    }

    public void onApplyContactReceive(ApplyContactCmd applyContactCmd) {
        if (applyContactCmd != null) {
            // The new status comes from the command's extra and is applied to the stored message
            // with the same msg_id.
            IMManager.updateApplyContactExtraStatusByMsgId(applyContactCmd.getMsg_id(), applyContactCmd.getExtra().getStatus());
        }
    }

    /**
     * 发送多端语音已听
     *
     * @param msgId
     * @return
     */
    public int sendVoicePlayCmd(String msgId) {
        // The single id is placed in the msg_ids field.
        PlayCmd playCmd = new PlayCmd();
        playCmd.setType(MsgType.special.value());
        playCmd.setAction(SpecialAction.play.value());
        playCmd.setMsg_ids(msgId);
        return SocketClient.instance().sendMsg(new Packable<>(IMManager.getSequenceId(), IMOperation.sendMsg, playCmd));
    }

    public void onVoicePlayCmdReceive(PlayCmd playCmd) {
        String msgIds = playCmd.getMsg_ids();
        if (TextUtils.isEmpty(msgIds)) {
            return;
        }
        // The event is posted with the raw ids string before the local voice messages are updated.
        // false is passed through to playVoiceMsg unchanged.
        RxBus.get().post("UPDATE_REPLY_VOICE_PLAY", msgIds);
        IMManager.playVoiceMsg(msgIds, false);
    }

    public void onHideCmdReceive(BaseCmd hideCmd) {
        String conversationId = hideCmd.getConversation_id();
        // Hiding removes the local conversation. An empty id is ignored.
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        IMManager.deleteConversation(conversationId);
    }

    /**
     * 消息重命名
     *
     * @param cmd
     */
    public void onUpdateExtraCmdReceive(BaseCmd cmd) {
        // Only the file_name map in extra causes a rename; other extra fields are not read.
        if (cmd.getExtra() == null) {
            return;
        }
        if (cmd.getExtra().getFile_name() != null) {
            Map<String, String> fileNameMap = cmd.getExtra().getFile_name();
            IMManager.fileRename(cmd.getMsg_id(), fileNameMap);
        }
    }

    /**
     * 更新消息处理状态
     *
     * @param handleCmd
     */
    public void onHandleCmdReceive(HandleCmd handleCmd) {
        // Hands the message ids and new status straight to IMManager.
        IMManager.dealMsg(handleCmd.getMsg_ids(), handleCmd.getStatus());
    }

    public void onPinCmdReceive(PinCmd pinCmd) {
        // Passes the pinned message id with the name and id of the user who pinned it.
        IMManager.pinMsg(pinCmd.getMsg_id(), pinCmd.getPin_user_name(), pinCmd.getPin_user_id());
    }

    /**
     * @我的消息提示
     *
     * @param atUnConfirmed
     */
    public void onAtUnComfirmedCmdReceive(AtUnConfirmed atUnConfirmed) {
        // Forwards the unconfirmed-@ data unchanged to whoever shows the mention tip.
        RxBus.get().post("UPDATE_AT_TIP_INFO", atUnConfirmed);
    }

    public void onHandleChangeCmdReceive(HandleMsgChangeCmd handleMsgChangeCmd) {
        // Forwarded unchanged for the "deal later" tip.
        RxBus.get().post("UPDATE_DEAL_LATER_TIP_INFO", handleMsgChangeCmd);
    }

    public void onEntityAuth(EntityAuthCmd cmd) {
        String entityId = cmd.getEntity_id();
        // Only a non-empty entity id is posted, and the event carries the id, not the command.
        if (!TextUtils.isEmpty(entityId))
            RxBus.get().post("ENTITY_AUTH", entityId);
    }

    public void onCrmCmdReceive(CrmCmd crmCmd) {
        // Commands without CRM data are dropped.
        if (crmCmd.getCrm_data() != null) {
            RxBus.get().post("CRM_TAG", crmCmd);
        }
    }

    /**
     * receive_status 0 maps to notify and any other value to quiet. The database is updated before
     * the event is posted.
     */
    public void onReceiveStatusChangedCmdReceive(ReceiveStatusChangedCmd cmd) {
        //更新db
        IMManager.muteConversation(cmd.getConversation_id(), cmd.getReceive_status() == 0 ? ChatReceiveStatus.notify : ChatReceiveStatus.quiet);
        RxBus.get().post("RECEIVE_STATUS_CHANGED_TAG", cmd);
    }

    public void onGroupInfoChangeCmdReceive(GroupInfoChangeCmd cmd) {
        if (cmd.getChange() != null) {
            String conversationId = cmd.getConversation_id();
            long createat = cmd.getCreateat();
            String createId = cmd.getCreator_id();
            String groupId = cmd.getUsergroup_id();

            // Only one prompt is made per command, checked in order: avatar, then name, then
            // topic, then purpose.
            GroupInfoChangeCmd.ChangeBean changeBean = cmd.getChange();
            String fromUserName = getSendName(cmd.getCreator_id(), cmd.getCreator_name());
            // Null or empty new and old values become "", so the prompts never show "null".
            String content = TextUtils.isEmpty(changeBean.getNewX()) ? "" : changeBean.getNewX();
            String oldText = TextUtils.isEmpty(changeBean.getOld()) ? "" : changeBean.getOld();

            String systemContent = "";
            if (changeBean.isUpdateAvatar()) {
                systemContent = IMContext.instance().get().getString(R.string.group_update_avatar_prompt, fromUserName);
            } else if (changeBean.isUpdateName()) {
                systemContent = IMContext.instance().get().getString(R.string.group_update_name_prompt, fromUserName, oldText, content);
            } else if (changeBean.isUpdateTopic()) {
                // An empty new topic or purpose counts as clearing it and uses the clear prompt,
                // which has no value argument.
                if (TextUtils.isEmpty(content)) {
                    systemContent = IMContext.instance().get().getString(R.string.group_clear_topic_prompt, fromUserName);
                } else {
                    systemContent = IMContext.instance().get().getString(R.string.group_update_topic_prompt, fromUserName, content);
                }
            } else if (changeBean.isUpdatePurpose()) {
                if (TextUtils.isEmpty(content)) {
                    systemContent = IMContext.instance().get().getString(R.string.group_clear_purpose_prompt, fromUserName);
                } else {
                    systemContent = IMContext.instance().get().getString(R.string.group_update_purpose_prompt, fromUserName, content);
                }
            }
            if (!TextUtils.isEmpty(systemContent)) {
                Message message = IMBuilder.buildSystemMsg(systemContent, conversationId, groupId, createat, createId, 0);
                IMManager.saveSystemMessage(message);
            }
        }
    }

    /**
     * 通知宿主实体模板变更
     *
     * @param entityTemplateCmd
     */
    public void onEntityTemplateChange(EntityTemplateCmd entityTemplateCmd) {
        RxBus.get().post("ENTITY_TEMPLATE_CHANGE", entityTemplateCmd);
    }

    /**
     * 接受未读通知
     *
     * @param ucreadStatCmd
     */
    public void onUcreadStatCmd(UcreadStatCmd ucreadStatCmd) {
        // Counts for the one fixed workspace id literal are not posted; every other workspace's
        // unread count is forwarded.
        if (ucreadStatCmd.getUsergroup_id().equals("yunxun_999999999")) {
            return;
        }
        RxBus.get().post("USERGROUP_UNREADNUM_CHANGE", ucreadStatCmd);
    }

    /**
     * 邮箱处理
     *
     * @param baseCmd
     */
    public void onMailCloseCmd(BaseCmd baseCmd) {
        // A null command is ignored. Otherwise its workspace id, which may itself be null, is
        // posted as the mail-close event.
        if (baseCmd != null) {
            String workspaceId = baseCmd.getUsergroup_id();
            //邮箱关闭，处理邮箱会话消息
            RxBus.get().post("EXMAIL_CLOSE", workspaceId);
        }
    }
}
