/*
 * Routes each frame read from the IM socket by its integer operation code. Authentication,
 * heartbeat and kick-out replies go to IMAuthService, and message and chat-sync operations go to
 * IMMessageService. Command pushes are handled in four steps: the JSON body is parsed, filtered by
 * workspace, acknowledged, and then routed by its "type" and "action" fields to a typed handler on
 * IMActionService, to RxBus, or to the unread counter in IMSPUtil. dispatchError handles outbound
 * packets that failed and reports only failed sendMsg packets that carry a Msg. The class keeps no
 * state, and both entry points are static.
 */
package com.bravivio.imsdk.network;

import com.google.gson.internal.LinkedTreeMap;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.bravivio.imsdk.bean.ApplyContactCmd;
import com.bravivio.imsdk.bean.AtCmd;
import com.bravivio.imsdk.bean.AtUnConfirmed;
import com.bravivio.imsdk.bean.BaseCmd;
import com.bravivio.imsdk.bean.CrmCmd;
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
import com.bravivio.imsdk.bean.UcreadStatCmd;
import com.bravivio.imsdk.bean.UnReadThreadCmd;
import com.bravivio.imsdk.bean.UpdateChatCmd;
import com.bravivio.imsdk.bean.UpdateChatInfoCmd;
import com.bravivio.imsdk.bean.UpdateUserInfoCmd;
import com.bravivio.imsdk.bean.VideoPushCmd;
import com.bravivio.imsdk.bean.WithdrawCmd;
import com.bravivio.imsdk.bean.WorkspaceOnOffCmd;
import com.bravivio.imsdk.enumdef.IMOperation;
import com.bravivio.imsdk.enumdef.MsgType;
import com.bravivio.imsdk.enumdef.SpecialAction;
import com.bravivio.imsdk.manager.IMActionService;
import com.bravivio.imsdk.manager.IMAuthService;
import com.bravivio.imsdk.manager.IMMessageService;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.utils.GsonUtils;
import com.bravivio.tt.retrofit.utils.Workspace;

import java.util.HashMap;

/**
 * Socket事件总线
 * <p>
 * 此类负责将收到的不同类型的消息交由不同的handle进行处理
 */

public class SocketBus {

    /**
     * Socket收到消息
     *
     * @param receiveOp         receiveOp
     * @param receiveSequenceId receiveSequenceId
     * @param receiveBody       receiveBody
     */
    public static void dispatch(int receiveOp, int receiveSequenceId, String receiveBody) {
        // The raw op and body are logged under the "socket" tag before any branching, so every
        // frame shows up in the log, including ones that are dropped later.
        Logger.t("socket").d("接收的Socket原始信息：\n"
                + "receiveOp:" + receiveOp + "\n"
                + "receiveBody:" + receiveBody);
        // Branches are compared in order and the first match wins. An op code that matches none of
        // them has been logged above and is otherwise ignored.
        if (receiveOp == IMOperation.authReply.value()) {
            IMAuthService.getInstance().onAuthMsgReceive(receiveSequenceId);

        } else if (receiveOp == IMOperation.heartbeatReply.value()) {
            IMAuthService.getInstance().onHeartbeatMsgReceive(receiveSequenceId);

        } else if (receiveOp == IMOperation.kickedout.value()) {
            IMAuthService.getInstance().onKickedoutReceive(receiveSequenceId, receiveBody);

        } else if (receiveOp == IMOperation.sendMsg.value()) {
            // sendMsg and sendMsgReply share one handler. The boolean tells it which op arrived:
            // false here, true for sendMsgReply.
            IMMessageService.getInstance().onSendMsgReceive(receiveSequenceId, receiveBody, false);

        } else if (receiveOp == IMOperation.sendMsgReply.value()) {
            IMMessageService.getInstance().onSendMsgReceive(receiveSequenceId, receiveBody, true);

        } else if (receiveOp == IMOperation.pushMsg.value()) {
            IMMessageService.getInstance().onPushMsgReceive(receiveSequenceId, receiveBody);

        } else if (receiveOp == IMOperation.syncChatReply.value()) {
            IMMessageService.getInstance().onSyncChatReplyReceive(receiveSequenceId, receiveBody);

        } else if (receiveOp == IMOperation.pushChat.value()) {
            IMMessageService.getInstance().onPushChatReceive(receiveSequenceId, receiveBody);

        } else if (receiveOp == IMOperation.pushChatFinish.value()) {
            IMMessageService.getInstance().onPushChatFinishReceive(receiveSequenceId, receiveBody);

        } else if (receiveOp == IMOperation.pushCmd.value()
                || receiveOp == IMOperation.pushHintCmd.value()) {
            // pushCmd 与 pushHintCmd 共用处理，只有 pushCmd 需要回复 event_id 的ACK
            HashMap<String, Object> extra = GsonUtils.fromJson(receiveBody, HashMap.class);
            // If the body does not parse into a map, dispatch returns before the workspace check
            // and before any ACK, so no event_id is acknowledged for that frame.
            if (extra == null) {
                return;
            }
            // type and action default to empty strings, so the enum comparisons below always call
            // equals on a non-null argument when a key is absent. A present key is read with
            // toString, so a non-string JSON value is compared in its Java string form.
            String type = "";
            if (extra.containsKey("type")) {
                type = extra.get("type").toString();
            }

            String action = "";
            if (extra.containsKey("action")) {
                action = extra.get("action").toString();
            }
            // 只有当前工作区的消息需要处理这些消息
            if (extra.containsKey("usergroup_id")) {
                String usergroupId = extra.get("usergroup_id").toString();
                if (!Workspace.check(usergroupId)
                        && !MsgType.video_conference.value().equals(type)
                        && !SpecialAction.ucreadstat.value().equals(action)
                        && !SpecialAction.member_leave.value().equals(action)) {
                    return;
                }
            }

            // 收到一个有event_id的消息需要回一个ack
            if (extra.containsKey("event_id") && receiveOp == IMOperation.pushCmd.value()) {
                String eventID = extra.get("event_id").toString();
                IMMessageService.getInstance().sendAckReq(eventID);
            }

            // The nested "conversations" object is taken from the generic parse, where Gson
            // represents a nested JSON object as a LinkedTreeMap. It is used only by the
            // updateconversation branch and stays null when the key is absent.
            LinkedTreeMap conversations = null;
            if (extra.containsKey("conversations")) {
                conversations = (LinkedTreeMap) extra.get("conversations");
            }

            // video_conference is matched on type alone, whatever the action. Each branch parses
            // the whole body again into its own command class, and a null parse result ends
            // dispatch with nothing delivered. A type/action pair that matches no branch has
            // already been acknowledged if it arrived as pushCmd, and it is otherwise ignored.
            if (MsgType.video_conference.value().equals(type)) {
                // 网络呼叫信息
                VideoPushCmd cmd = GsonUtils.fromJson(receiveBody, VideoPushCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onVideoCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.update_conversation_status.value().equals(action)) {
                // 更新频道的状态
                UpdateChatCmd cmd = GsonUtils.fromJson(receiveBody, UpdateChatCmd.class);
                if (cmd == null) {
                    return;
                }
                // update_conversation_status is a different action from updateconversation further
                // down, and the two are routed to different handlers.
                IMActionService.getInstance().onUpdateChatStatusCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.at.value().equals(action)) {
                // @消息
                AtCmd cmd = GsonUtils.fromJson(receiveBody, AtCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onAtCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) &&
                    SpecialAction.withdraw.value().equals(action)) {
                // 撤回
                WithdrawCmd cmd = GsonUtils.fromJson(receiveBody, WithdrawCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onWithdrawCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.updateconversation.value().equals(action)) {
                // 会话信息调整
                UpdateChatInfoCmd cmd = GsonUtils.fromJson(receiveBody, UpdateChatInfoCmd.class);
                if (cmd == null) {
                    return;
                }
                // The untyped conversations map from the generic parse is attached to the typed
                // command, so the handler gets the raw key-value form alongside the typed fields.
                // This line relies on getConversations() returning an object, and it passes null
                // when the body had no "conversations" key.
                cmd.getConversations().setMap(conversations);
                IMActionService.getInstance().onUpdateChatInfoReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.updateuser.value().equals(action)) {
                // 用户信息调整
                UpdateUserInfoCmd cmd = GsonUtils.fromJson(receiveBody, UpdateUserInfoCmd.class);
                // An update is also dropped when the parsed body carries no user, so
                // onUpdateUserInfo only sees commands that have one.
                if (cmd == null || cmd.getUser() == null) {
                    return;
                }
                IMActionService.getInstance().onUpdateUserInfo(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.readstat.value().equals(action)) {
                // 更新消息已读状态
                ReadCmd cmd = GsonUtils.fromJson(receiveBody, ReadCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReadCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.remind.value().equals(action)) {
                // 提醒，未读数加一
                int num = IMSPUtil.instance().getUnreadNum() + 1;
                IMSPUtil.instance().saveUnreadNum(num);
                // The event carries an empty payload, so subscribers to "UPDATE_CHUO_UNREAD_NUM"
                // have to read the new count themselves.
                RxBus.get().post("UPDATE_CHUO_UNREAD_NUM", "");
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.remind_confirmed.value().equals(action)) {
                // 提醒已确认，不做处理
            } else if (MsgType.member_management.value().equals(type)) {
                // 成员变化
                MemberChangeCmd cmd = GsonUtils.fromJson(receiveBody, MemberChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onMemberChange(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.workspace_onoff.value().equals(action)) {
                // 工作区开关
                WorkspaceOnOffCmd cmd = GsonUtils.fromJson(receiveBody, WorkspaceOnOffCmd.class);
                if (cmd == null) {
                    return;
                }
                // Workspace on/off commands are posted on RxBus under "WORKSPACE_ONOFF" with the
                // parsed command as payload, instead of going through IMActionService.
                RxBus.get().post("WORKSPACE_ONOFF", cmd);
            } else if (MsgType.message_management.value().equals(type) &&
                    SpecialAction.star.value().equals(action)) {
                // 星标
                StarCmd cmd = GsonUtils.fromJson(receiveBody, StarCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onStarCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.resetunread.value().equals(action)) {
                // 清空未读
                ReadChatCmd cmd = GsonUtils.fromJson(receiveBody, ReadChatCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReadChatReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.read.value().equals(action)) {
                    //多端同步
                    ReadChatCmd cmd = GsonUtils.fromJson(receiveBody, ReadChatCmd.class);
                    if (cmd == null) {
                        return;
                    }
                    IMActionService.getInstance().onReadMsgReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.utreadstat.value().equals(action)) {
                // 未读消息状态
                UnReadThreadCmd cmd = GsonUtils.fromJson(receiveBody, UnReadThreadCmd.class);
                IMActionService.getInstance().onUnReadThreadReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) &&
                    SpecialAction.delete.value().equals(action)) {
                // 删除
                WithdrawCmd cmd = GsonUtils.fromJson(receiveBody, WithdrawCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onDeleteCmdReceive(cmd);
            } else if (MsgType.conversation.value().equals(type) &&
                    SpecialAction.subscibe_change.value().equals(action)) {
                // 订阅的调整
                SubscribeChangeCmd cmd = GsonUtils.fromJson(receiveBody, SubscribeChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onSubscribeChangeCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.apply_contact_finished.value().equals(action)) {
                // 好友申请完成
                ApplyContactCmd cmd = GsonUtils.fromJson(receiveBody, ApplyContactCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onApplyContactReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.play.value().equals(action)) {
                // 语音已播放
                PlayCmd cmd = GsonUtils.fromJson(receiveBody, PlayCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onVoicePlayCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.hide_conversation.value().equals(action)) {
                // 隐藏会话
                BaseCmd cmd = GsonUtils.fromJson(receiveBody, BaseCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onHideCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) &&
                    SpecialAction.update_extra.value().equals(action)) {
                // 更新消息的extra
                BaseCmd cmd = GsonUtils.fromJson(receiveBody, BaseCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onUpdateExtraCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) &&
                    SpecialAction.handle.value().equals(action)) {
                // 处理消息
                HandleCmd cmd = GsonUtils.fromJson(receiveBody, HandleCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onHandleCmdReceive(cmd);
            } else if (MsgType.message_management.value().equals(type) &&
                    SpecialAction.pin.value().equals(action)) {
                // Pin
                PinCmd cmd = GsonUtils.fromJson(receiveBody, PinCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onPinCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.unconfirmed_at_changed.value().equals(action)) {
                // 未确认@消息数发生变化
                AtUnConfirmed cmd = GsonUtils.fromJson(receiveBody, AtUnConfirmed.class);
                if (cmd == null) {
                    return;
                }
                // The handler name onAtUnComfirmedCmdReceive is used as it stands.
                IMActionService.getInstance().onAtUnComfirmedCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.handle_msgs_changed.value().equals(action)) {
                // 已处理的消息发生了变化
                HandleMsgChangeCmd cmd = GsonUtils.fromJson(receiveBody, HandleMsgChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onHandleChangeCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.entity_verify.value().equals(action)) {
                // 实体认证
                EntityAuthCmd cmd = GsonUtils.fromJson(receiveBody, EntityAuthCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onEntityAuth(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.crm_custom_notify.value().equals(action)) {
                // CRM通知
                CrmCmd cmd = GsonUtils.fromJson(receiveBody, CrmCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onCrmCmdReceive(cmd);
            } else if (MsgType.conversation.value().equals(type) &&
                    SpecialAction.receive_status_changed.value().equals(action)) {
                // 接收状态变化
                ReceiveStatusChangedCmd cmd = GsonUtils.fromJson(receiveBody, ReceiveStatusChangedCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onReceiveStatusChangedCmdReceive(cmd);
            } else if (MsgType.conversation.value().equals(type) &&
                    SpecialAction.info_changed.value().equals(action)) {
                // 群组信息更新
                GroupInfoChangeCmd cmd = GsonUtils.fromJson(receiveBody, GroupInfoChangeCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onGroupInfoChangeCmdReceive(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.entity_template.value().equals(action)) {
                // 模板下发
                EntityTemplateCmd cmd = GsonUtils.fromJson(receiveBody, EntityTemplateCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onEntityTemplateChange(cmd);
            } else if (MsgType.special.value().equals(type) &&
                    SpecialAction.ucreadstat.value().equals(action)) {
                // 未读消息同步
                UcreadStatCmd cmd = GsonUtils.fromJson(receiveBody, UcreadStatCmd.class);
                if (cmd == null) {
                    return;
                }
                IMActionService.getInstance().onUcreadStatCmd(cmd);
            }else if (MsgType.special.value().equals(type) &&
                    SpecialAction.mailbox_close.value().equals(action)) {
                //邮箱关闭
                BaseCmd cmd = GsonUtils.fromJson(receiveBody, BaseCmd.class);
                IMActionService.getInstance().onMailCloseCmd(cmd);
            }
        }
    }

    /**
     * Socket发生错误
     *
     * @param socketData socketData
     */
    public static void dispatchError(Packable socketData) {
        // Operation and sequence id are read from the failed packet before the type check. Only
        // the sendMsg case below uses them.
        IMOperation operation = socketData.getOperation();
        int sequenceID = socketData.getSequenceId();

        // Only failed sendMsg packets whose send body is a Msg are reported; failures of any other
        // operation, or with a different body type, are dropped. The instanceof test on its own
        // already excludes null.
        if (operation == IMOperation.sendMsg && socketData.getSendBody() != null
                && socketData.getSendBody() instanceof Msg) {
            Msg msg = (Msg) socketData.getSendBody();
            // The sequence id travels with the Msg so the message service can tell which outgoing
            // send failed.
            IMMessageService.getInstance().onSendMsgErrorReceive(sequenceID, msg);
        }
    }
}
