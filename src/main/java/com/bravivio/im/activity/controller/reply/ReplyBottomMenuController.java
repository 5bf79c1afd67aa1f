/*
 * Drives one reusable BubbleDialog for the reply screen's message actions and carries out what the
 * user picks. showDialog fills the dialog with the message, its list position and the screen's
 * current state (follow flag, archived, group, joined, reply count), then registers this object as
 * the dialog's listener. Each callback acts on the message through IMManager, IMHttpClient,
 * IMApiBase or IMRouter, and most of them close the dialog first. A delete goes through a
 * confirmation dialog into deleteMessgae. That method removes the message locally, asks the server
 * to delete it, and then either closes the activity or drops the reply from the list.
 */
package com.bravivio.im.activity.controller.reply;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.activity.NewPokeActivity;
import com.bravivio.im.activity.ReplyMessageActivity;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.messages.msgview.HrefMsgView;
import com.bravivio.imui.messages.view.BubbleDialog;
import com.bravivio.imui.utils.ClipboardUtil;
import com.bravivio.imui.utils.IMSPUtil;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.im.bean.IMessage;
import com.bravivio.tt.retrofit.model.im.bean.ThreadFollowBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The action menu of the reply screen: for the thread's main message (showDialog(), menu type 1)
 * or for one reply (showDialog(2, reply, index)). Works like the chat's BottomMenuController; a
 * deleted main message closes the screen, a deleted reply leaves the list, and "track" follows or
 * unfollows the thread.
 */
public class ReplyBottomMenuController implements BubbleDialog.OnBubblePopListener<Message> {
    private final ReplyMessageActivity mActivity;
    /**
     * Created on the first showDialog and reused afterwards; message, position, state and listener
     * are set again on every show.
     */
    private BubbleDialog<Message> mBubbleDialog;

    public ReplyBottomMenuController(ReplyMessageActivity activity) {
        this.mActivity = activity;
    }

    /** The menu of the main message. */
    public void showDialog() {
        // Uses fromType 1 and position -1, since the main message is taken from the activity
        // rather than from an index in the reply list.
        showDialog(1, mActivity.getMessage(), -1);
    }

    /**
     * fromType selects which menu the dialog builds. A null message shows nothing. The dialog is
     * anchored at the bottom of the decor view, so it sits over the whole window.
     */
    public void showDialog(int fromType, Message message, int position) {
        if (message == null) {
            return;
        }
        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(mActivity);
        }
        // A missing conversation counts as not a group.
        boolean isGroup = mActivity.getConversation() != null && mActivity.getConversation().isGroup();
        mBubbleDialog.setMessage(message);
        mBubbleDialog.setPosition(position);
        // The screen state is read from the activity at each show, so a new follow status or reply
        // count appears the next time the menu opens.
        mBubbleDialog.setOtherInfo(fromType, false, mActivity.isFollowThread, mActivity.isArchived(), isGroup,
                mActivity.isJoinGroup(), mActivity.reply_count);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissDialog() {
        if (mBubbleDialog != null && mBubbleDialog.isShowing()) {
            mBubbleDialog.dismiss();
        }
    }

    /**
     * TextUtils.equals treats two null ids as equal, while a null message never matches.
     */
    private boolean isMainMessage(Message message) {
        return message != null && TextUtils.equals(message.getMsgId(), mActivity.getMainMessageId());
    }

    /** Deletes the message here and on the server, without asking. */
    public void deleteMessgae(final Message message, int position) {
        if (message == null) {
            return;
        }
        IMManager.deleteMessage(message, 0);
        Map<String, Object> param = new HashMap<>();
        param.put("msg_id", message.getMsgId());
        param.put("conversation_id", message.getChatId());
        IMApiBase.deleteMsg(mActivity, param, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("删除成功");
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // For example, with main id "m1", deleting reply "r7" goes to deleteOneMsg, while deleting
        // "m1" itself finishes the whole reply screen.
        if (isMainMessage(message)) {
            mActivity.finish();
        } else {
            mActivity.deleteOneMsg(message);
        }
    }

    @Override
    public void onDeleteMessage(final Message message, final int position) {
        new IPhoneDialog.Builder()
                .setContext(mActivity)
                .setTitleText("提示")
                .setCenterText("是否删除该条消息？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        dismissDialog();
                        deleteMessgae(message, position);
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
        if (message.isHrefMsg()) {
            data = message.getDataBean() != null ? HrefMsgView.shownLink(message.getDataBean()) : "";
        } else {
            data = TextSpan.parseAtInfo(message.getText());
        }
        ClipboardUtil.copyToClipboard(mActivity, data);
        dismissDialog();
        Toast.makeText(mActivity, "已复制", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChangeVoice(int type) {
        dismissDialog();
        IMSPUtil.instance().saveVoicePlayType(type);
    }

    @Override
    public void onWithdrawMessage(Message message, int position) {
        if (message == null) {
            return;
        }
        dismissDialog();
        IMManager.sendWithdrawReq(message.getMsgId(), message.getChatId());
    }

    @Override
    public void onChuoMessage(Message message) {
        if (message == null) {
            return;
        }
        Intent intent = new Intent(mActivity, NewPokeActivity.class);
        intent.putExtra("msg", message);
        if (mActivity.getConversation() != null) {
            intent.putExtra("userId", mActivity.getConversation().getTargetUserId());
        }
        mActivity.startActivity(intent);
    }

    @Override
    public void onCollect(Message message, int status) {
        message.setStarred(status);
        int type = message.getType();
        if (type == IMessage.MessageType.SEND_FILE.ordinal() || type == IMessage.MessageType.RECEIVE_FILE.ordinal()
                || type == IMessage.MessageType.SEND_IMAGE.ordinal() || type == IMessage.MessageType.RECEIVE_IMAGE.ordinal()) {
            IMHttpClient.getFileDetail(mActivity, message, 0);
        } else {
            IMHttpClient.collectMsg(message);
        }
    }

    @Override
    public void onShare(Message message) {
        dismissDialog();
        mActivity.share(message);
    }

    @Override
    public void onReplyMsg(Message message, int position) {
        dismissDialog();
    }

    /** Follows (1) or unfollows (0) the thread of the main message. */
    @Override
    public void onTrackMsg(Message message, int status) {
        dismissDialog();
        Map<String, Object> body = new HashMap<>();
        body.put("msg_id", mActivity.getMainMessageId());
        body.put("status", status);
        IMApiBase.threadFollow(mActivity, body, new DefaultObserver<ThreadFollowBean>() {
            @Override
            public void onSuccess(ThreadFollowBean bean) {
                // Prefers the status returned by the server and falls back to the requested one
                // when the response or its data is missing. For example, a request with 1 and an
                // empty body still marks the thread as followed.
                mActivity.updateFollowThreadStatus(bean != null && bean.getData() != null ? bean.getData().getStatus() : status);
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the server's message is shown and the activity's follow state stays
                // unchanged.
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public void onDealLater(Message message) {
        IMHttpClient.messageHandle(mActivity, message);
    }

    @Override
    public void onPin(Message message) {
        IMHttpClient.messagePin(mActivity, message);
    }

    @Override
    public void onCall(int type) {
    }

    @Override
    public void onSave2CloudDisk(Message message) {
        dismissDialog();
        IMRouter.startSave2CloudDisk(mActivity, message);
    }
}
