/*
 * Shows a paged server list of messages set aside for later handling, and lets the user open one,
 * mark one handled, or mark all handled. getNewDatas loads the first page and replaces mDatas.
 * getMoreDatas appends the next page, using the last item's handle id as the offset. Both store
 * the response in mHandleListBean, whose isNext flag checkNext reads so that overRefresh and
 * overLoadmore can decide whether load-more stays on. After every change, initAdapter rebinds
 * mDatas and shows the clean-all button only when the list has items.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.LaterProcessingAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.widget.OrgLoadMoreView;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.im.HandleListBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class LaterProcessingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LaterProcessingActivity";
    /**
     * Page size sent with every list request, for the first page and for later pages alike.
     */
    private static final int pageSize = 20;

    /**
     * Holds the latest response from either list request, so a later-page call overwrites the
     * isNext state left by the first page.
     */
    private HandleListBean mHandleListBean;
    private LinearLayout mBtnBack;
    private LinearLayout mBtnCleanAll;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private LaterProcessingAdapter laterProcessingAdapter;
    /**
     * Item clicks, long clicks, paging and removals all index into or change this one list.
     * getNewDatas swaps the reference, while other paths change it in place, so initAdapter must
     * run after each change to hand the current list to the adapter.
     */
    private List<HandleListBean.DataEntity.MessagesEntity> mDatas = new ArrayList<>();



    @Override
    protected int getViewId() {
        return R.layout.activity_later_processing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getNewDatas();
    }

    private void initView() {
        mBtnBack = (LinearLayout) findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);
        mBtnCleanAll = (LinearLayout) findViewById(R.id.btn_clean_all);
        mBtnCleanAll.setOnClickListener(this);
        // Stays hidden until initAdapter finds a non-empty list.
        mBtnCleanAll.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        laterProcessingAdapter = new LaterProcessingAdapter();
        laterProcessingAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more starts off; overRefresh turns it on after the first page if the server reports
        // more.
        laterProcessingAdapter.setEnableLoadMore(false);
        laterProcessingAdapter.setLoadMoreView(new OrgLoadMoreView());
        laterProcessingAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);// 判断是否满一页 ，不满不显示加载更多
        laterProcessingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly because initAdapter gives the adapter this
                // same list.
                HandleListBean.DataEntity.MessagesEntity messagesEntity = mDatas.get(position);
                Msg msg = messagesEntity.getMessage();
                Message message = new Message(msg);

                // A main message opens its chat by chat id and sid; any other message opens its
                // reply thread inside the conversation.
                if (message.isMainMsg()) {
                    // 打开主消息通话页面
                    IMRouter.startChat(mContext, message.getChatId(),message.getSid());
                } else {
                    String conversationId = messagesEntity.getConversation_id();// 工作组会话话题消息id
                    // A reply message with no conversation id ignores the click.
                    if (TextUtils.isEmpty(conversationId)) return;
                    // 子消息
                    Message messageReply = new Message();
                    messageReply.setThreadId(message.getThreadId());
                    messageReply.setSid(message.getSid());
                    IMRouter.startReplyMessageActivity(mContext, conversationId, messageReply, message.getMsgId());
                }
            }
        });
        laterProcessingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                new IPhoneDialog.Builder().setContext(mContext)
                        .setCenterText("确认消息已处理吗？")
                        .setCancelText("取消")
                        .setEnsureText("确认")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void ok() {
                                // The entry is read when the user confirms, using the position
                                // captured at the long press.
                                HandleListBean.DataEntity.MessagesEntity messagesEntity =  mDatas.get(position);
                                removeHandleMsg(messagesEntity);
                            }
                        }).build();
                // Returning true reports the long press as handled.
                return true;
            }
        });

        laterProcessingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page.
                getNewDatas();
            }
        });
    }

    private void getMoreDatas() {
        // Paging is skipped while a refresh runs or before anything has loaded, because the offset
        // comes from the last loaded item.
        if (mSwipeRefreshLayout.isRefreshing() || mDatas == null || mDatas.size() == 0) {
            overLoadmore();
            return;
        }

        if (!checkNext()) {
            overLoadmore();
            return;
        }

        // For example, if the list ends with handle id 57, the next request asks for 20 entries
        // from offset 57.
        String offset = String.valueOf(mDatas.get(mDatas.size() - 1).getHandle_id());
        if (TextUtils.isEmpty(offset)) {
            overLoadmore();
            return;
        }

        IMApiBase.messageHandleList(this, offset, pageSize, new DefaultObserver<HandleListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                // The adapter is only touched while the activity is alive.
                if (!isDestroyed()) {
                    laterProcessingAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(HandleListBean handleListBean) {
                mHandleListBean = handleListBean;
                if (handleListBean != null && handleListBean.getData() != null) {
                    List<HandleListBean.DataEntity.MessagesEntity> messages = handleListBean.getData().getMessages();
                    mDatas.addAll(messages);
                }
                // The grown list is rebound first; overLoadmore then ends the loading footer
                // according to the new isNext.
                initAdapter();
                overLoadmore();
            }
        });

    }

    private void getNewDatas() {
        // The progress dialog shows on the first load and on every pull refresh.
        MyProgressUtil.showProgress(LaterProcessingActivity.this);
        // Offset "0" requests the first page.
        IMApiBase.messageHandleList(this, "0", pageSize, new DefaultObserver<HandleListBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
                overRefresh();
            }

            @Override
            public void onSuccess(HandleListBean handleListBean) {
                mHandleListBean = handleListBean;
                if (handleListBean != null && handleListBean.getData() != null) {
                    List<HandleListBean.DataEntity.MessagesEntity> messages = handleListBean.getData().getMessages();
                    // The list reference is replaced rather than copied, and initAdapter then
                    // passes the new list to the adapter.
                    mDatas = messages;
                }
                initAdapter();
                // Turns load-more off again if the first page does not fill the screen.
                laterProcessingAdapter.disableLoadMoreIfNotFullPage();//判断是否满一页 ，不满不显示加载更多
                overRefresh();
                MyProgressUtil.hideProgress();

            }
        });
    }

    private void initAdapter() {
        laterProcessingAdapter.setNewData(mDatas);
        // The empty view is attached only once, on the first bind.
        if (laterProcessingAdapter.getEmptyView() == null) {
            laterProcessingAdapter.setEmptyView(R.layout.handle_list_no_data_layout, mRecyclerView);
        }

        if (mDatas == null || mDatas.size() == 0) {
            mBtnCleanAll.setVisibility(View.GONE);
        }else {
            mBtnCleanAll.setVisibility(View.VISIBLE);
        }

    }

    private void overRefresh() {
        // Network callbacks can arrive after the activity is destroyed, so view updates are
        // skipped then.
        if (isDestroyed()) return;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (checkNext()) {
            laterProcessingAdapter.setEnableLoadMore(true);
        } else {
            laterProcessingAdapter.setEnableLoadMore(false);
        }
    }

    private void overLoadmore() {
        if (isDestroyed()) return;
        // When more pages exist, this completes the current load and keeps load-more on; otherwise
        // loadMoreEnd shows the end footer and load-more is turned off.
        if (checkNext()) {
            laterProcessingAdapter.loadMoreComplete();
            laterProcessingAdapter.setEnableLoadMore(true);
        } else {
            laterProcessingAdapter.loadMoreEnd();
            laterProcessingAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Returns true until a response with data arrives, so paging stays allowed until the server
     * reports isNext false.
     */
    private boolean checkNext() {
        if (mHandleListBean != null && mHandleListBean.getData() != null) {
            return mHandleListBean.getData().isNext();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clean_all:
                // 清空所有未处理消息列表
                new IPhoneDialog.Builder().setContext(mContext)
                        .setCenterText("确认消息全部已处理吗？")
                        .setCancelText("取消")
                        .setEnsureText("确认")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void ok() {
                                    // Runs only after the user confirms in the dialog.
                                    resetAllHandleList();
                             }
                        }).build();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * The server marks every entry handled, and the local list is emptied only when that call
     * succeeds.
     */
    private void resetAllHandleList() {
        MyProgressUtil.showProgress(LaterProcessingActivity.this);
        IMApiBase.messageHandleReset(LaterProcessingActivity.this, new DefaultObserver<BaseBean>() {

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("全部消息已处理");
                MyProgressUtil.hideProgress();
                // 删除数据
                mDatas.clear();
                // A fresh empty list is bound, so the adapter shows its empty view and initAdapter
                // hides the clean-all button.
                mDatas = new ArrayList<>();
                initAdapter();

            }
        });
    }

    /**
     * Marks one entry handled by its handle id and message id; the entry leaves mDatas only when
     * the server call succeeds.
     */
    private void removeHandleMsg(final HandleListBean.DataEntity.MessagesEntity messagesEntity) {
        if (messagesEntity == null) return;
        MyProgressUtil.showProgress(LaterProcessingActivity.this);
        String handle_id = messagesEntity.getHandle_id();
        final String msg_id = messagesEntity.getMessage().getMsg_id();

        IMApiBase.messageHandleRemove(LaterProcessingActivity.this, handle_id, msg_id, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                ToastUtils.showToast("该消息已处理");
                MyProgressUtil.hideProgress();
                mDatas.remove(messagesEntity);
                initAdapter();

            }
        });
    }
}
