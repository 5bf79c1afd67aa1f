/*
 * Handles the chat screen's pop-up bubble menu for a ChatActivity. It shows one lazily created
 * BubbleDialog, sets itself as that dialog's listener, and turns each menu choice into an adapter
 * update, an IMManager or IMHttpClient request, or a route to another screen. The constructor
 * registers the controller with RxBus, and onDestroy must be called to unregister it; while
 * registered it removes rows named by DELETE_MESSAGE events. Calls need microphone or camera
 * permission, then get a room from SipHttpClient before JitsiMeetHelper joins it.
 */
package com.bravivio.im.activity.controller.chat;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.im.activity.NewPokeActivity;
import com.bravivio.im.activity.company.CompanyShareActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.network.SipHttpClient;
import com.bravivio.im.rxpermission.Permission;
import com.bravivio.im.rxpermission.RxPermissions;
import com.bravivio.im.utils.JitsiMeetHelper;
import com.bravivio.im.utils.PermissionDialog;
import com.bravivio.imsdk.bean.DeleteMsgEventBean;
import com.bravivio.imsdk.bean.VideoUserInfoBean;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.enumdef.ChatType;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.messages.msgview.HrefMsgView;
import com.bravivio.imui.messages.view.BubbleDialog;
import com.bravivio.imui.utils.ClipboardUtil;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.api.im.api.IMToken;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;
import com.bravivio.tt.retrofit.utils.GsonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

//弹框控制
public class BottomMenuController extends BaseChatController implements BubbleDialog.OnBubblePopListener<Message> {

    /**
     * One dialog is reused for every popup. It is created only when null and never replaced, so
     * each show method must reset every field the popup depends on.
     */
    private BubbleDialog mBubbleDialog;//弹框对话框
    /**
     * Registration happens here so the DELETE_MESSAGE subscriber below stays active until
     * onDestroy unregisters it.
     */
    public BottomMenuController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }
    public void showPhoneDialog() {
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(context);
        }
        // Clears any message left by an earlier long-press popup, because the dialog instance is
        // shared. This popup is anchored to the whole chat view, not to a message row.
        mBubbleDialog.setMessage(null);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(context.getChatView(), Gravity.BOTTOM, 0, 0);
    }

    public void showBubbleDialog(View view, Message bean, int position) {
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(context);
        }
        // The join-group flag, message and position are all set again on every show, so no value
        // carries over from the previous popup.
        mBubbleDialog.setJoinGroup(context.getConversation().isJoinGroup());
        mBubbleDialog.setMessage(bean);
        mBubbleDialog.setPosition(position);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so the action handlers
     * can call it without checking.
     */
    public void dissmissBubbleDialog() {
        if (mBubbleDialog != null && mBubbleDialog.isShowing()) {
            mBubbleDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("DELETE_MESSAGE")})
    public void onDeleteMsgEvent(DeleteMsgEventBean deleteMsgEvent) {
        // Events without a message are ignored. Otherwise the adapter row with the matching
        // message id is removed.
        if (deleteMsgEvent == null || deleteMsgEvent.message == null) {
            return;
        }

        this.context.getAdapter().deleteById(deleteMsgEvent.message.getMsgId());
    }

    @Override
    public void onDeleteMessage(final Message message, final int position) {
        // Deletion waits for confirmation in a dialog. Cancelling does nothing.
        new IPhoneDialog.Builder()
                .setContext(context)
                .setTitleText("提示")
                .setCenterText("是否删除该条消息？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        // The row is removed locally before any server call, and the row before it
                        // is then redrawn. For example, deleting index 5 refreshes index 4.
                        context.getAdapter().deleteByIndex(position);
                        context.getAdapter().notifyItemChanged((position - 1));

                        // The flag is 1 only when the deleted row is at index 0 and 0 otherwise.
                        // It is passed as the second argument to IMManager.deleteMessage.
                        int isUpdateConversation = 0;
                        if (position == 0) {
                            isUpdateConversation = 1;
                        }
                        IMManager.deleteMessage(message, isUpdateConversation);
                        if (null != message) {
                            // The server delete is keyed by message id and chat id. On success a
                            // toast is shown and the message id is posted on RxBus under
                            // COLLECT_UPDATE_MSG.
                            Map<String, Object> param = new HashMap<>();
                            param.put("msg_id", message.getMsgId());
                            param.put("conversation_id", message.getChatId());
                            IMApiBase.deleteMsg(context, param, new DefaultObserver<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean baseBean) {
                                    //网络删除
                                    ToastUtils.showToast("删除成功");
                                    RxBus.get().post("COLLECT_UPDATE_MSG", message.getMsgId());
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                }
                            });
                        }
                        dissmissBubbleDialog();
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build();
    }


    @Override
    public void onCopyMessage(Message message, int position) {
        String data;
        // Link messages copy the og_url of their data bean, or its text (which the card then shows)
        // when the url is empty. Other messages copy their text after TextSpan.parseAtInfo.
        if (message.isHrefMsg()) {
            if (message.getDataBean() != null) {
                data = HrefMsgView.shownLink(message.getDataBean());
            } else {
                // A link message without a data bean puts an empty string on the clipboard.
                data = "";
            }
        } else {
            data = TextSpan.parseAtInfo(message.getText());
        }

        // The clipboard is written before the menu closes and the copied toast appears.
        ClipboardUtil.copyToClipboard(context, data);
        dissmissBubbleDialog();
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeVoice(int mode) {
        dissmissBubbleDialog();
        // The mode chosen in the menu is passed straight to the adapter's audio playback setting.
        context.getAdapter().setAudioPlayByEarPhone(mode);
    }

    @Override
    public void onWithdrawMessage(Message message, int position) {

        if (message == null) {
            return;
        }

        // Confirmation is asked only when the message has at least one reply, because withdrawing
        // it also deletes those replies. With no reply info, or a count of 0, the request is sent
        // at once.
        if (message.getReplyInfoBean() != null && message.getReplyInfoBean().getReply_count() > 0) {
            new IPhoneDialog.Builder()
                    .setContext(context)
                    .setTitleText("确认撤回？")
                    .setCenterText("撤回该条消息，它的回复消息也会被删除")
                    .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                        @Override
                        public void ok() {

                            // Withdrawal is requested by message id and chat id.
                            IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
                            dissmissBubbleDialog();
                        }

                        @Override
                        public void cancel() {
                        }
                    })
                    .build();
        } else {

            IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
        }
    }

    @Override
    public void onChuoMessage(Message message) {
        if (message == null) {
            return;
        }
        logger.e("戳一下数据详情");
        Logger.json(GsonUtils.toJson(message));
        // The activity gets the whole message under msg. When a conversation exists, it also gets
        // the conversation's target user id under userId.
        Intent intent = new Intent(context, NewPokeActivity.class);
        intent.putExtra("msg", message);

        Conversation conversation = context.getConversation();
        if (conversation != null) {

            intent.putExtra("userId", conversation.getTargetUserId());
        }
        context.startActivity(intent);
    }

    //群聊发起团队邀请，单聊直接发起通话
    @Override
    public void onCall(int mode) {
        if (!context.isPrivateChat()) {

            // A group invite needs a conversation id, so an empty id makes this a no-op.
            if (!TextUtils.isEmpty(context.getConversationId())) {
                IMRouter.startTeamInvite(context, context.getConversationId(), mode);
            }
        } else {

            startCall(mode);
        }
    }

    @Override
    public void onCollect(Message message, int collect) {
        // The starred value is written onto the message before either request. File and image
        // messages go through getFileDetail with 0; onShare makes the same call with 1.
        message.setStarred(collect);
        if (message.getType() == IMessage.MessageType.SEND_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
            IMHttpClient.getFileDetail(context, message, 0);
        } else {
            IMHttpClient.collectMsg(message);
        }
    }

    @Override
    public void onShare(Message message) {
        if (message.getType() == IMessage.MessageType.SEND_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_FILE.ordinal() ||
                message.getType() == IMessage.MessageType.SEND_IMAGE.ordinal() ||
                message.getType() == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
            // The argument 1 here, against 0 in onCollect, is the only difference between the
            // share and collect paths for files and images.
            IMHttpClient.getFileDetail(context, message, 1);
        } else {
            share(message);
        }
    }

    @Override
    public void onReplyMsg(Message message, int position) {
        // With no related bean, the message's own reply thread opens. Otherwise the related
        // message's thread opens, and this message's id is also passed.
        if (message.getRelatedMsgBean() == null) {

            IMRouter.startReplyMessageActivity(context, context.getConversation().getChatId(), message);
        } else {
            IMRouter.startReplyMessageActivity(context, context.getConversation().getChatId(), (Message) message.getRelatedMsgBean(), message.getMsgId());
        }
    }

    @Override
    public void onTrackMsg(Message message, int position) {

    }

    @Override
    public void onDealLater(Message message) {
        // The message is handed to the server as-is to be marked for later handling.
        IMHttpClient.messageHandle(context, message);
    }

    @Override
    public void onPin(Message message) {
        IMHttpClient.messagePin(context, message);
    }

    @Override
    public void onSave2CloudDisk(Message message) {
        IMRouter.startSave2CloudDisk(context, message);
    }

    public void share(Message message) {
        //群组名称
        message.setConversationName(context.getConversationName());
        // Public groups and team-org groups share through CompanyShareActivity with
        // isStartShareActivity set to true. Every other conversation type uses the router's share
        // screen.
        if (message.getConversationType() == ChatType.groupPulic.value() ||
                message.getConversationType() == ChatType.groupTeamOrg.value()) {
            Intent intent = new Intent(context, CompanyShareActivity.class);
            intent.putExtra("msg", message);
            intent.putExtra("isStartShareActivity", true);
            context.startActivity(intent);
        } else {
            IMRouter.startShareActivity(context, message);
        }
    }

    /**
     * Chooses the call target. An unsport conversation gives the current user's own UUID, and a
     * private chat gives the conversation's target user id. Anything else gives null, including a
     * private chat whose conversation is null.
     */
    private String getAudioUserId() {
        String audioTo = null;
        Conversation conversation = context.getConversation();
        if (conversation != null && ChatType.unsport.value() == conversation.getType()) {
            audioTo = IMToken.init().getUUID();
        } else {
            if (context.isPrivateChat()) {
                if (conversation != null) {
                    audioTo = conversation.getTargetUserId();
                }
            }
        }
        return audioTo;
    }

    private void startCall(final int mode) {
        final String audioUserId = getAudioUserId();
        // The callee list always holds exactly one id, and that id is null when getAudioUserId
        // finds no target.
        final String[] userIds = {audioUserId};
        String auth;
        String msg;
        // Mode 1 is an audio call and checks RECORD_AUDIO. Any other mode, for example 2, checks
        // CAMERA, and each gets its own denial message.
        if (mode == 1) {
            auth = Manifest.permission.RECORD_AUDIO;
            msg = "录音权限被拒绝,请前往应用设置中开启";
        } else {
            auth = Manifest.permission.CAMERA;
            msg = "拍照权限被拒绝,请前往应用设置中开启";
        }
        final RxPermissions rxPermissions = context.getRxPermissions();
        // With no permission helper, the call is dropped without any message.
        if (rxPermissions == null) {
            return;
        }
        rxPermissions.requestEachCombined(auth)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            final String mConversationId = context.getConversationId();
                            // The conversation id is read only after permission is granted, and an
                            // empty id stops before any server request.
                            if (TextUtils.isEmpty(mConversationId)) {
                                return;
                            }
                            // The server sets up the conference and returns a room id through this
                            // listener. Only then is the Jitsi call opened.
                            SipHttpClient.startVideoconference(
                                    mConversationId, userIds, mode, new SipHttpClient.OnSipListener() {
                                        @Override
                                        public void startCall(String roomId) {
                                            boolean audioOnly;
                                            // The same mode rule applies: 1 gives an audio-only
                                            // call, and any other mode gives video.
                                            if (mode == 1) {
                                                audioOnly = true;
                                            } else {
                                                audioOnly = false;
                                            }
                                            // The caller's device, avatar and name come from
                                            // IMToken. The peer info is built from the
                                            // conversation's target user id, name and head image.
                                            JitsiMeetHelper.startCall(context,
                                                    mConversationId,
                                                    roomId,
                                                    IMToken.init().getDEVICE(),
                                                    audioUserId,
                                                    IMToken.init().getUserAvatar(),
                                                    IMToken.init().getUserName(),
                                                    audioOnly,
                                                    new VideoUserInfoBean(context.getConversation().getTargetUserId(),
                                                            context.getConversation().getName(),
                                                            context.getConversation().getHeadImg()));
                                        }
                                    });
                        } else {
                            // When permission is denied, the mode-specific message chosen above is
                            // shown and no call starts.
                            PermissionDialog.showPermissionDialog(context, msg);
                        }
                    }
                });
    }
}
