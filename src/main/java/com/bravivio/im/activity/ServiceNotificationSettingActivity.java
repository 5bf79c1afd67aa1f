/*
 * Settings screen for the service-notification conversation whose id is passed to open. It offers
 * two actions: opening ServiceNotificationManagerActivity, and clearing messages after a
 * confirmation dialog. onCreate registers with RxBus and asks IMManager for the conversation list.
 * The list reaches this screen through the GET_SORT_CONVERSATIONS_TAG event and is kept in
 * mConversationDatas for the clear action.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.clouderwork.widget.SettingItemView;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.ToastUtils;

import java.util.ArrayList;

public class ServiceNotificationSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only by onGetSortConversation. Until that event arrives the list is empty, and clearing
     * deletes nothing.
     */
    private ArrayList<Conversation> mConversationDatas = new ArrayList<>();
    private SettingItemView mBtnMsgManager;

    private TextView mBtnCleanMsg;

    private String mConversationId;

    /**
     * The id travels as the "mConversationId" extra, which initIntent reads back in onCreate.
     */
    public static void open(Context context, String mConversationId) {
        Intent intent = new Intent(context, ServiceNotificationSettingActivity.class);
        intent.putExtra("mConversationId", mConversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before getConversationData, so a reply posted during that call can still
        // reach onGetSortConversation.
        RxBus.get().register(this);
        setTitle("设置");
        initIntent();
        initView();
        getConversationData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initIntent() {
        mConversationId = getIntent().getStringExtra("mConversationId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_notification_setting;
    }

    private void getConversationData() {
        // No result is returned here; this screen receives the list through onGetSortConversation.
        IMManager.getConversationList(mConversationId);
    }

    @Subscribe(
            tags = {
                    @Tag("GET_SORT_CONVERSATIONS_TAG")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onGetSortConversation(ArrayList<Conversation> conversations) {
        mConversationDatas = conversations;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        mBtnMsgManager = findViewById(R.id.btn_msg_manager);
        mBtnMsgManager.setOnClickListener(this);
        mBtnCleanMsg = findViewById(R.id.btn_clean_msg);
        mBtnCleanMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_msg_manager:
                ServiceNotificationManagerActivity.open(mContext);
                break;
            case R.id.btn_clean_msg:
                new IPhoneDialog.Builder()
                        .setContext(mContext)
                        .setTitleText("提示")
                        .setCancelText("取消")
                        .setEnsureText("确定")
                        .setCenterText("将删除“服务通知”中的所有消息")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void ok() {
                                // An event carrying null would leave the field null; this guard
                                // turns that case into an empty loop.
                                if (mConversationDatas == null) {
                                    mConversationDatas = new ArrayList<>();
                                }
                                for (int i = 0; i < mConversationDatas.size(); i++) {
                                    // Each conversation is looked up again in IMManager by chat
                                    // id, and that stored copy is passed for deletion rather than
                                    // the object from the event.
                                    IMManager.deleteConversationAllMsgs(IMManager.getConversationByChatId(mConversationDatas.get(i).getChatId()));
                                }
                                ToastUtils.showToast("服务通知已全部清空");
                                // The toast and this post happen even when the list was empty. The
                                // post notifies other subscribers that the messages were cleared.
                                RxBus.get().post("DELETE_SERVICE_NOTIFICATION_MESSAGE", "");
                            }
                        }).build();
                break;
        }
    }
}
