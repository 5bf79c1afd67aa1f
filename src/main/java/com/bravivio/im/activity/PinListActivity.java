/*
 * Shows the pinned messages of one conversation in a list with pull-to-refresh and paged
 * load-more. mDatas is the shared list: a refresh replaces it with the first page, load-more
 * appends the next page requested with the last item's pin id as offset, and an unpin removes one
 * entry; after each change initAdapter pushes mDatas into the adapter. mPinListBean keeps the
 * latest response so checkNext can decide whether more pages exist, and isLoading stops
 * overlapping load-more requests. Tapping an item opens either the chat or the reply thread, and
 * long-pressing asks for confirmation before unpinning.
 */
package com.bravivio.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.IPhoneDialog;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.PinListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.base.im.PinListBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class PinListActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private PinListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean isLoading = false;
    private List<PinListBean.DataEntity.MessagesEntity> mDatas = new ArrayList<>();
    private PinListBean mPinListBean;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sent as a string page size on every list request, both refresh and load-more.
     */
    private static final int pageSize = 20;//每页加载的条数
    /**
     * Passed to every pin list request to restrict results to this conversation.
     */
    private String conversationId = "";
    /**
     * Bound to the main looper, so the delayed reset of the history highlight runs on the UI
     * thread.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts this screen for the given conversation id, which initIntent reads back from the same
     * "conversationId" extra.
     */
    public static void start(Context context, String conversationId) {
        Intent in = new Intent(context, PinListActivity.class);
        in.putExtra("conversationId", conversationId);
        context.startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        // The first load runs after initView, because its callbacks use mAdapter and
        // mSwipeRefreshLayout.
        getNewDatas();
    }

    private void initIntent() {
        conversationId = getIntent().getStringExtra("conversationId");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_pin_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    private void initView() {
        setTitle("Pin");
        // The RecyclerView id comes from the IM SDK's resource class, not this app's R.
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PinListAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mDatas directly; this holds because initAdapter
                // always fills the adapter from mDatas.
                PinListBean.DataEntity.MessagesEntity messagesEntity = mDatas.get(position);
                Msg msg = messagesEntity.getMessage();
                Message message = new Message(msg);
                // A main message opens its chat; any other message opens the reply screen, which
                // needs a conversation id and receives a Message carrying only the thread id and
                // sid.
                if (message.isMainMsg()) {
                    IMRouter.startChat(mContext, message.getChatId(), message.getSid());
                } else {
                    String conversationId = messagesEntity.getConversation_id();
                    if (TextUtils.isEmpty(conversationId)) return;
                    Message msgEntity = new Message();
                    msgEntity.setThreadId(message.getThreadId());
                    msgEntity.setSid(message.getSid());
                    IMRouter.startReplyMessageActivity(mContext, conversationId, msgEntity, message.getMsgId());
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new IPhoneDialog.Builder().setContext(mContext).setCenterText("确认要Un-pin此消息吗？").setCancelText("取消").setEnsureText("确认").setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void ok() {
                        // The item is looked up again when the dialog is confirmed, using the
                        // position captured at long-press time.
                        PinListBean.DataEntity.MessagesEntity messagesEntity = mDatas.get(position);
                        unPinMesage(messagesEntity);
                    }
                }).build();
                return true;
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewDatas();
            }
        });


    }

    /**
     * Unpins on the server and, only on success, removes the entry from the local list.
     */
    private void unPinMesage(final PinListBean.DataEntity.MessagesEntity messagesEntity) {
        if(messagesEntity  == null)
            return;
        MyProgressUtil.showProgress(this);
        // The request identifies the pin by its pin id and the message by its message id.
        IMApiBase.messagePinRemove(this, messagesEntity.getPin_id(), messagesEntity.getMessage().getMsg_id(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean info) {
                ToastUtils.showToast("已Un-pin该消息");
                MyProgressUtil.hideProgress();
                // Posts the unpinned message under the "UPDATE_MESSAGE_INFO" tag on the bus, so
                // subscribers can update their copy of it.
                RxBus.get().post("UPDATE_MESSAGE_INFO", messagesEntity.getMessage());
                // Removes by object identity and not by position, so a shift in positions since
                // the long press does not remove the wrong row.
                mDatas.remove(messagesEntity);
                initAdapter();
            }
        });
    }

    private void getMoreDatas() {
        // Ignores load-more while a request is in flight; the flag is reset in onFail or by
        // overLoadmore.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Pages by pin id: if the last loaded item has pin id 57, the next request asks for up to
        // 20 entries starting from offset "57".
        String offset = String.valueOf(mDatas.get(mDatas.size() - 1).getPin_id());
        IMApiBase.messagePinList(this, offset, String.valueOf(pageSize), conversationId, new DefaultObserver<PinListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                isLoading = false;
                if (!isDestroyed()) {
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(PinListBean mData) {
                // Stored before checkNext reads it, so load-more continues or ends according to
                // this response's next flag.
                mPinListBean = mData;
                if (mData != null && mData.getData() != null) {
                    List<PinListBean.DataEntity.MessagesEntity> messages = mData.getData().getMessages();
                    mDatas.addAll(messages);
                }
                initAdapter();
                overLoadmore();
            }
        });
    }

    /**
     * 刷新
     */
    private void getNewDatas() {
        MyProgressUtil.showProgress(this);
        // An empty offset requests the first page.
        IMApiBase.messagePinList(this, "", String.valueOf(pageSize), conversationId, new DefaultObserver<PinListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
                overRefresh();
            }

            @Override
            public void onSuccess(PinListBean mData) {
                mPinListBean = mData;
                MyProgressUtil.hideProgress();
                // Index to highlight as the history boundary; it stays -1 only when the response
                // has no data.
                int position = -1;
                if (mData != null && mData.getData() != null) {
                    List<PinListBean.DataEntity.MessagesEntity> messages = mData.getData().getMessages();
                    // A null message list becomes an empty list, so the adapter shows the empty
                    // view instead of failing.
                    mDatas = messages != null ? messages : new ArrayList<PinListBean.DataEntity.MessagesEntity>();
                    if (mDatas != null) {
                        String last_pin_id = mData.getData().getLast_pin_id();
                        for (int i = 0; i < mDatas.size(); i++) {
                            PinListBean.DataEntity.MessagesEntity head = mDatas.get(i);
                            // Finds the first entry whose pin id equals last_pin_id; for example,
                            // a match at index 3 sets position to 3.
                            if (head.getPin_id().equals(last_pin_id)) {
                                position = i;
                                break;
                            }
                        }
                        // With no last_pin_id, or no matching entry, the boundary falls after the
                        // last item, for example 20 for a full page.
                        if (TextUtils.isEmpty(last_pin_id) || position == -1) {
                            position = mDatas.size();
                        }
                    }
                }
                initAdapter();
                overRefresh();
                mAdapter.setHistoryPosition(position);
                // Cancels any reset still pending from an earlier refresh, so each refresh shows
                // the highlight for the full 3 seconds.
                UIHandler.removeCallbacksAndMessages(null);
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the highlight 3 seconds after the refresh.
                        mAdapter.setHistoryPosition(-1);
                    }
                }, 3000);
            }
        });
    }

    /**
     * Replaces the adapter's data with mDatas and attaches the empty-state layout only once.
     */
    private void initAdapter() {
        mAdapter.replaceData(mDatas);
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.pin_list_no_data_layout, mRecyclerView);
        }
    }

    private void overRefresh() {
        // Callbacks may arrive after the activity is destroyed, so the views are not touched then.
        if (isDestroyed()) {
            return;
        }
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        overLoadmore();
    }

    private void overLoadmore() {
        if (isDestroyed()) {
            return;
        }
        // A response that reports more pages completes load-more normally; otherwise load-more
        // ends and the end state is shown.
        if (checkNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        isLoading = false;
    }

    /**
     * When no response has been stored yet, or it has no data, further pages are assumed to exist.
     */
    private boolean checkNext() {
        if (mPinListBean != null && mPinListBean.getData() != null) {
            return mPinListBean.getData().isNext();
        } else return true;
    }


}
