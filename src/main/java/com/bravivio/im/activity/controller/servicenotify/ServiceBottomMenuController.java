/*
 * Runs the bottom bubble menu that opens when a service-notification message is long-pressed, and
 * acts as that menu's listener. One popup is created on first use and reused, with its message,
 * position and listener refreshed each time before it is shown at the bottom of the pressed view.
 * Only delete and deal-later do work. Delete asks for confirmation, removes the message locally,
 * broadcasts the removal over RxBus and then asks the server to delete it. Deal-later hands the
 * message to the HTTP client, and every other menu callback is empty.
 */
package com.bravivio.im.activity.controller.servicenotify;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.im.activity.ServiceNotificationActivity;
import com.bravivio.imsdk.bean.DeleteMsgEventBean;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.imsdk.network.http.IMHttpClient;
import com.bravivio.imui.messages.view.BubbleDialog;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ServiceBottomMenuController implements BubbleDialog.OnBubblePopListener<Message> {

    /**
     * The hosting screen, used as the context for the popup, the confirmation dialog and the
     * delete request.
     */
    private ServiceNotificationActivity context;
    /**
     * Null until the first show, then kept for the controller's lifetime so every long press
     * reuses the same popup.
     */
    private BubbleDialog mBubbleDialog;

    public ServiceBottomMenuController(ServiceNotificationActivity context){
        this.context=context;
    }

    public void showBubbleDialog(final View v, Message message,int position) {

        if (mBubbleDialog == null) {
            mBubbleDialog = BubbleDialog.create(context);
        }
        // The popup is shared, so the message and position must be overwritten on every show;
        // otherwise a menu action would act on the previously pressed message.
        mBubbleDialog.setMessage(message);
        mBubbleDialog.setPosition(position);
        mBubbleDialog.setOnBubblePopListener(this);
        mBubbleDialog.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 隐藏底部菜单
     */
    public void dissmissBubbleDialog(){
        // Safe to call at any time: it does nothing if the popup was never created or is already
        // hidden.
        if (mBubbleDialog != null && mBubbleDialog.isShowing()) {
            mBubbleDialog.dismiss();
        }
    }

    @Override
    public void onCopyMessage( Message message,int position) {

    }

    @Override
    public void onReplyMsg( Message message,int position) {

    }

    @Override
    public void onTrackMsg( Message message, int multiSelect) {

    }

    @Override
    public void onDeleteMessage(final Message message,int position) {
        // Nothing is deleted until the user confirms, and cancel does nothing.
        new IPhoneDialog.Builder()
                .setContext(context)
                .setTitleText("提示")
                .setCenterText("是否删除该条消息？")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void ok() {
                        if(message == null) return;
                        //删除消息
                        IMManager.deleteMessage(message,1);
                        RxBus.get().post("DELETE_MESSAGE", new DeleteMsgEventBean(message));
                        //调用接口删除消息
                        Map<String, Object> map = new HashMap<>();
                        map.put("msg_id", message.getMsgId());
                        // msg_id is always sent, but conversation_id is added only when the
                        // message has a non-empty chat id.
                        if(!TextUtils.isEmpty(message.getChatId())){
                            map.put("conversation_id", message.getChatId());
                        }

                        IMApiBase.deleteMsg(context, map, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int errorCode, String msg) {
                                ToastUtils.showToast(msg);
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                ToastUtils.showToast("删除成功");
                                // On a confirmed server delete, the message id is posted under
                                // "COLLECT_UPDATE_MSG" so subscribers can drop or refresh their
                                // copy.
                                RxBus.get().post("COLLECT_UPDATE_MSG", message.getMsgId());
                            }
                        });
                    }
                })
                .build();
    }

    @Override
    public void onWithdrawMessage( Message message,int position) {
    }

    @Override
    public void onShare( Message message) {

    }

    @Override
    public void onCollect( Message message,int multiSelect) {

    }

    @Override
    public void onChangeVoice(int type) {
    }

    @Override
    public void onCall(int type) {
    }

    @Override
    public void onDealLater(Message message) {
        IMHttpClient.messageHandle(context, message);
    }

    @Override
    public void onPin(Message msg) {
    }

    @Override
    public void onChuoMessage(Message msg) {

    }

    @Override
    public void onSave2CloudDisk(Message msg) {

    }

}
