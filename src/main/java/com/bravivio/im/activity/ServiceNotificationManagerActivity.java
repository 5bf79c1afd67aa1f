/*
 * Lists the user's service-notification conversations and lets each one be subscribed or
 * unsubscribed. onCreate registers with RxBus, binds the views, then fetches the list from the
 * server. Each returned Chat is wrapped in a Conversation and shown through the inner adapter.
 * Tapping a row's button opens a confirmation dialog; on confirm, the new flag goes to the server,
 * then is written to the shown item and to the locally stored conversation before an RxBus tag is
 * posted. A non-null SubscribeChangeEventBean on that tag reloads the whole list.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.bravivio.clouderwork.utils.GlideUtils;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.imsdk.bean.SubscribeChangeEventBean;
import com.bravivio.imsdk.bean.db.Conversation;
import com.bravivio.imsdk.manager.IMManager;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.ServiceNotificationConvListBean;
import com.bravivio.tt.retrofit.model.im.bean.socket.Chat;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceNotificationManagerActivity extends BaseActivity {

    /**
     * Backing list for the adapter. Each fetch replaces it with a new list, so initAdapter must
     * run after every replacement for the screen to show it.
     */
    private ArrayList<Conversation> mConversationDatas = new ArrayList<>();

    /**
     * Created by the first initAdapter call and reused afterwards through replaceData.
     */
    private ServiceNotificationSubscribeAdapter serviceNotificationSubscribeAdapter;

    private RecyclerView mRecyclerView;

    private RelativeLayout mViewEmptyLayout;

    /**
     * Starts the screen with no extras; all of its data comes from the server fetch in onCreate.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, ServiceNotificationManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first fetch so a subscribe-change event can reload the list;
        // unregistered in onDestroy.
        RxBus.get().register(this);
        setTitle("消息管理");
        // initView must run before initAdapter, which dereferences mViewEmptyLayout and
        // mRecyclerView. This first call binds an empty list, so the empty layout shows until the
        // fetch returns.
        initView();
        initAdapter();
        getSeviceNotificationLists();
    }

    private void getSeviceNotificationLists() {
        MyProgressUtil.showProgress(mContext);
        IMApiBase.serviceNotificationConversationList(mContext, new DefaultObserver<ServiceNotificationConvListBean>() {
            @Override
            public void onFail(int errorCode, String errorContent) {

            }

            @Override
            public void onSuccess(ServiceNotificationConvListBean bean) {
                // A null body or null data leaves the current list and adapter untouched.
                if (bean != null && bean.getData() != null) {
                    List<Chat> conversations = bean.getData().getConversations();
                    // A fresh list instead of clear(), handed to the adapter by initAdapter. For
                    // example, three Chat entries give three Conversation rows in server order.
                    mConversationDatas = new ArrayList<>();
                    for (int i = 0; i < conversations.size(); i++) {
                        Conversation conversation = new Conversation(conversations.get(i));
                        mConversationDatas.add(conversation);
                    }
                    initAdapter();
                    // Passes the raw Chat list to IMManager so the local conversations'
                    // subscription state follows the server's.
                    IMManager.updateConversationSubscribe(conversations);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initAdapter() {
        // The empty layout is visible exactly when the list has no items.
        if (mConversationDatas == null) {
            mConversationDatas = new ArrayList<>();
        }
        if (mConversationDatas.size() == 0) {
            mViewEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mViewEmptyLayout.setVisibility(View.GONE);
        }
        // The first call creates and attaches the adapter. Later calls swap its data, which
        // rebinds every row and so re-evaluates every subscribe button.
        if (serviceNotificationSubscribeAdapter == null) {
            serviceNotificationSubscribeAdapter = new ServiceNotificationSubscribeAdapter(mConversationDatas);
            mRecyclerView.setAdapter(serviceNotificationSubscribeAdapter);
        } else {
            serviceNotificationSubscribeAdapter.replaceData(mConversationDatas);
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_notification_manager;
    }

    private void initView() {
        // The list's id comes from the imsdk R class, while the empty layout's id comes from the
        // app's R class.
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewEmptyLayout = findViewById(R.id.view_empty_layout);
    }

    /**
     * Binds one Conversation per row: name, head image loaded through GlideUtils, and a button
     * whose style and text depend on isSubscibe.
     */
    public class ServiceNotificationSubscribeAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

        public ServiceNotificationSubscribeAdapter(List<Conversation> data) {
            super(R.layout.adapter_service_notify_subscribe_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Conversation item) {
            ImageView iv_icon = (ImageView) helper.getView(bravivio.imsdk.R.id.iv_icon);
            TextView tv_title = (TextView) helper.getView(bravivio.imsdk.R.id.tv_title);
            TextView btn_subscribe = (TextView) helper.getView(R.id.btn_subscribe);
            tv_title.setText(item.getName());
            GlideUtils.loadImage(item.getHeadImg(), iv_icon);
            boolean subscibe = item.isSubscibe();
            // Subscribed rows get the gray style and the unsubscribe text. Unsubscribed rows get
            // the other style and the resubscribe text.
            if (subscibe) {
                btn_subscribe.setBackgroundResource(R.drawable.bg_btn_unsubscribe_gray);
                btn_subscribe.setTextColor(mContext.getResources().getColor(R.color.color_unsubscribe_gray));
                btn_subscribe.setText("取消订阅");
            } else {
                btn_subscribe.setBackgroundResource(R.drawable.bg_btn_subscribe_origin);
                btn_subscribe.setTextColor(mContext.getResources().getColor(R.color.color_subscribe_origin));
                btn_subscribe.setText("重新订阅");
            }

            btn_subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time. The success handler
                    // updates the clicked item itself.
                    updateSubscribeStatus(helper.getAdapterPosition(), item);
                }
            });
        }
    }

    /**
     * Builds the confirmation text from the conversation name and adds a negation only when the
     * item is currently subscribed, so the text describes the state after the toggle. Nothing is
     * sent unless the user taps the confirm button.
     */
    private void updateSubscribeStatus(int position, Conversation conversation) {
        StringBuilder content = new StringBuilder();
        content.append(conversation.getName());
        content.append("的消息将");
        content.append(conversation.isSubscibe() ? "不再" : "");
        content.append("出现在您的服务通知列表里");
        new IPhoneDialog.Builder()
                .setContext(mContext)
                .setTitleText("提示")
                .setCancelText("取消")
                .setEnsureText("确定")
                .setCenterText(content.toString())
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void ok() {
                        MyProgressUtil.showProgress(mContext);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("conversation_id", conversation.getChatId());
                        // The requested flag is the inverse of the current one. It is captured
                        // here so the success handler stores the same value that was sent.
                        boolean subscibe = !conversation.isSubscibe();
                        params.put("subscibe", subscibe);
                        IMApiBase.conversationNotificationSubscibe(mContext, params, new DefaultObserver<BaseBean>() {
                            @Override
                            public void onFail(int errorCode, String errorContent) {
                                ToastUtils.showToast(errorContent);
                                MyProgressUtil.hideProgress();
                            }

                            @Override
                            public void onSuccess(BaseBean bean) {
                                MyProgressUtil.hideProgress();
                                // Server success is mirrored locally as "1" or "0". For example,
                                // unsubscribing a subscribed item sends false and stores "0". The
                                // initAdapter call then rebinds the rows, so the button flips.
                                String subscibeStr = subscibe ? "1" : "0";
                                conversation.setSubscibe(subscibeStr);
                                initAdapter();
                                // The stored copy is looked up by chat id and updated only if it
                                // exists locally.
                                Conversation conversationGet = IMManager.getConversationByChatId(conversation.getChatId());
                                if (null != conversationGet) {
                                    conversationGet.setSubscibe(subscibeStr);
                                    IMManager.updateConversation(conversationGet);
                                }
                                if (subscibe) {
                                    ToastUtils.showToast("订阅成功");
                                } else {
                                    ToastUtils.showToast("取消订阅成功");
                                    // Unsubscribing also removes that conversation's stored
                                    // messages and clears its unread count.
                                    IMManager.deleteConversationAllMsgs(conversation);
                                    IMManager.clearUnreadNum(conversation.getChatId());
                                }
                                // Posted with a null payload. The handler below skips a null
                                // object, so this post does not refetch this screen.
                                RxBus.get().post("SERVICE_NOTIFY_SUBSCIBE_TAG", null);
                            }
                        });
                    }
                }).build();
    }

    @Subscribe(
            tags = {
                    @Tag("SERVICE_NOTIFY_SUBSCIBE_TAG")
            }
    )
    public void service_notify_subscibe_tag(SubscribeChangeEventBean object) {
        // Only a non-null SubscribeChangeEventBean triggers a full refetch from the server.
        if (object != null) {
            getSeviceNotificationLists();
        }
    }
}
