/*
 * Keeps the chat activity's message list in step with edits, withdrawals, reply updates and
 * deletions that arrive as RxBus events. It also acts as the adapter's withdraw listener: it
 * starts withdraw countdowns, puts withdrawn text back into the input box, and runs invite
 * revocation. The constructor registers the controller on the bus. registListener attaches it to
 * the adapter. onDestroy unregisters it and clears the IMTimerService queue. Invite revocation
 * goes confirm dialog, then API call, then marking the invite revoked in the message data and
 * saving it through IMManager.
 */
package com.bravivio.im.activity.controller.chat;

import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.activity.ChatActivity;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.manager.IMTimerService;
import com.bravivio.imui.ChatView;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.im.bean.SystemDataBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息编辑和撤回控制器。
 */

public class MsgDraftController extends BaseChatController implements MsgListAdapter.OnMsgWithdrawCheckListener<Message> {

    /**
     * Bus delivery starts at construction, so onDestroy must run to remove this registration.
     */
    public MsgDraftController(ChatActivity context) {
        RxBus.get().register(this);
        this.context = context;
    }

    public void registListener() {
        MsgListAdapter<Message> mAdapter = context.getAdapter();
        mAdapter.setOnMsgWithdrawCheckListener(this);
    }

    /**
     * 对消息撤回和编辑的消息列表进行更新。
     *
     * @param msg
     */
    @Subscribe(tags = {@Tag("WITHDRAW_UPDATE_MESSAGE_LIST_TAG")})
    public synchronized void onWithdrawUpdate(Message msg) {
        // A message with an empty id only triggers a full refresh. Otherwise the first list item
        // with the same id takes over withdraw flag, withdraw time, content type and data, and the
        // scan stops. The list is refreshed even when no item matches. Synchronized so that two
        // updates don't scan and change the list at the same time.
        if (msg == null) return;
        final MsgListAdapter<Message> mAdapter = context.getAdapter();
        if (TextUtils.isEmpty(msg.getMsgId())) {
            mAdapter.notifyDataSetChanged();
        } else {
            List<Message> messages = mAdapter.getMessageList();
            for (Message m : messages) {
                if (m.getMsgId().equals(msg.getMsgId())) {
                    // 消息编辑或撤回后处理。
                    m.setWithdraw(msg.getWithdraw());
                    m.setWithdrawTime(msg.getWithdrawTime());
                    m.setContentType(msg.getContentType());
                    m.setData(msg.getData());
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新多条对回复。
     *
     * @param msgList
     */
    @Subscribe(tags = @Tag("UPDATE_REPLY_MESSAGE"))
    public void onUpdateReplyMsg(ArrayList<Message> msgList) {
        // A null or empty list is ignored. Otherwise each message is passed to the adapter's
        // updateMessage one at a time.
        if (msgList == null || msgList.isEmpty()) return;
        for (Message msg : msgList) {
            context.getAdapter().updateMessage(msg);
        }
    }

    /**
     * 更新单条回复。
     *
     * @param message
     */
    @Subscribe(tags = @Tag("UPDATE_SINGLE_REPLY_MESSAGE"))
    public void onUpdateSingleReplyMsg(Message message) {
        if (message != null) {
            context.getAdapter().updateMessage(message);
        }
    }

    /**
     * 删除回复消息列表。
     *
     * @param msgList
     */
    @Subscribe(tags = @Tag(value = "DELETE_MESSAGE_LIST"))
    public void onDeleteMsgList(ArrayList<Message> msgList) {
        if (msgList == null || msgList.isEmpty()) return;
        // The whole list goes to the adapter in a single delete call.
        context.getAdapter().delete(msgList);
    }

    @Override
    public void onMsgWithdrawCheck(String msgId, long withdrawTime) {
        // The countdown is handed to IMTimerService, whose queue onDestroy clears.
        IMTimerService.getInstance().countWithdrawTime(msgId, withdrawTime);
    }

    @Override
    public void onMsgWithdrawEdit(CharSequence text) {
        ChatView chatView = context.getChatView();
        // The withdrawn text is appended to the end of the input and the edit view is reset. The
        // scroll to position 0 is posted to run 200 ms later, after these input changes.
        chatView.getChatInputView().addTextToEnd(text);
        chatView.getChatInputView().resetEditView();
        chatView.postDelayed(new Runnable() { // 延迟滚动到列表底部。
            @Override
            public void run() {
                context.getChatView().getMessageListView().scrollToPosition(0);
            }
        }, 200);
    }

    @Override
    public void onInviteWithdraw(final Message message) {
        // No dialog is shown unless the message carries a parsable SystemDataBean with a non-empty
        // invite key.
        if (message == null) return;
        final SystemDataBean dataBean = message.getDataBean(SystemDataBean.class);
        if (dataBean == null) return;
        final String inviteKey = dataBean.getInviteKey();
        if (TextUtils.isEmpty(inviteKey)) return;
        new IPhoneDialog.Builder().setContext(context)
                .setTitleText("撤回确认")
                .setCenterText("被邀请的群成员将被移出群聊，确定要撤销邀请吗？")
                .setIosStyle(true)
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void ok() {
                        IMApiBase.inviteRevoke(inviteKey, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int code, String msg) {
                                // Code 90119 is handled like success: the server message is shown
                                // and the invite is then marked revoked. Every other failure code
                                // returns without any change.
                                if (code == 90119) {// 邀请已撤回。
                                    ToastUtils.showToast(msg);
                                } else {
                                    return;
                                }
                                inviteRevokeCallback(message, dataBean);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // A success callback counts only when the error code is 0.
                                if (baseBean != null && baseBean.getError_code() == 0) {
                                    inviteRevokeCallback(message, dataBean);
                                }
                            }
                        });
                    }
                }).build();
    }

    /**
     * Sets the revoked flag, writes the bean back into the message as its data string, and saves
     * the message through IMManager.
     */
    private void inviteRevokeCallback(Message message, SystemDataBean dataBean) {
        dataBean.setInviteRevoked(true);
        message.setData(dataBean.getDataString());
        IMManager.updateMessage(message, true);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        // Also clears the IMTimerService queue, the service that onMsgWithdrawCheck feeds.
        IMTimerService.getInstance().clearQueen();
    }

}
