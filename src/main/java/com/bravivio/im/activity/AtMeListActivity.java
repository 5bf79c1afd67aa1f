/*
 * Lists messages that mention the user. The first load calls messageAtList: its recent list
 * becomes mDatas, and the row whose at_id matches history_id gives the position handed to the
 * adapter. Later pages come from messageAtListPaging, keyed by the last row's at_id with a page
 * size of 20, and are appended to mDatas. Load-more is enabled only when the latest response
 * reports more data, read from isHistory_next after a refresh and from isNext after a page.
 * Tapping a row opens the chat or the reply thread, then marks an unread row read and rebinds the
 * list.
 */
package com.bravivio.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.hotel.R;
import com.bravivio.im.adapter.AtMeListAdapter;
import com.bravivio.im.common.IMRouter;
import com.bravivio.im.widget.OrgLoadMoreView;
import com.bravivio.imsdk.bean.db.Message;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.base.im.AtListBean;
import com.bravivio.tt.retrofit.base.im.AtListCommonBean;
import com.bravivio.tt.retrofit.base.im.AtListPagingBean;
import com.bravivio.tt.retrofit.dialog.MyProgressUtil;
import com.bravivio.tt.retrofit.model.im.bean.socket.Msg;
import com.bravivio.tt.retrofit.net.api.im.api.IMApiBase;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AtMeListActivity extends BaseActivity {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private AtMeListAdapter mAdapter;
    /**
     * Sent to the paging API as a string.
     */
    private static final int pageSize = 20;
    /**
     * Latest first-load response; checkNextFirst reads it to decide whether load-more stays
     * enabled.
     */
    private AtListBean mAtListBean;
    /**
     * Latest paging response; checkNext reads it. A refresh does not reset it.
     */
    private AtListPagingBean mAtListPagingBean;
    /**
     * Reassigned on each refresh, then appended by paging. initAdapter passes it to the adapter
     * through replaceData.
     */
    private List<AtListCommonBean> mDatas = new ArrayList<>();
    /**
     * Blocks overlapping page requests. It is cleared on both success and failure.
     */
    private boolean isLoading = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_at_me_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("@我的");
        initView();
        getNewDatas();
    }

    private void initView() {
        mRecyclerView = findViewById(bravivio.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AtMeListAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more stays off until the first response decides, in overRefresh, whether there is
        // more.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AtListCommonBean atListCommonBean = mDatas.get(position);
                Msg msg = atListCommonBean.getMessage();
                Message message = new Message(msg);
                // A main message opens its chat at its sid. A reply opens the reply screen for its
                // conversation.
                if (message.isMainMsg()) {
                    IMRouter.startChat(mContext, message.getChatId(),message.getSid());
                } else {
                    String conversation_id = atListCommonBean.getConversation_id();
                    // With no conversation id the handler returns here, so the row is not marked
                    // read either.
                    if (TextUtils.isEmpty(conversation_id)) {
                        return;
                    }
                    Message msg1 = new Message();
                    msg1.setThreadId(message.getThreadId());
                    msg1.setSid(message.getSid());
                    IMRouter.startReplyMessageActivity(mContext, conversation_id, msg1, message.getMsgId());
                }
                // An unread row is marked read on its Msg, stored back into mDatas and rebound
                // through replaceData.
                if (message.getReadStatus()==0){
                    msg.setRead(1);
                    mDatas.get(position).setMessage(msg);
                    initAdapter();
                }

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

    private void getMoreDatas() {
        // Ignores load-more triggers while a page is in flight.
        if (isLoading) return;
        isLoading = true;

        // Page after the last loaded @ record
        String lastId = String.valueOf(mDatas.get(mDatas.size() - 1).getAt_id());
        // The last row's at_id is sent as the cursor and pageSize as a string.
        IMApiBase.messageAtListPaging(mContext, lastId, String.valueOf(pageSize), new DefaultObserver<AtListPagingBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                isLoading = false;
                if (!isDestroyed()) {
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(AtListPagingBean atListPagingBean) {
                mAtListPagingBean = atListPagingBean;
                MyProgressUtil.hideProgress();
                // A null response leaves mDatas unchanged but still rebinds, and overLoadmore
                // still clears isLoading. With no data, checkNext returns true, so load-more stays
                // enabled.
                if (atListPagingBean != null && atListPagingBean.getData() != null) {
                    // 更新数据
                    List<AtListCommonBean> messages = atListPagingBean.getData().getMessages();
                    mDatas.addAll(messages);
                }
                initAdapter();
                overLoadmore();
            }
        });

    }

    /**
     * 获取新数据
     */
    private void getNewDatas() {
        MyProgressUtil.showProgress(this);
        IMApiBase.messageAtList(this, new DefaultObserver<AtListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
                overRefresh();
            }

            @Override
            public void onSuccess(AtListBean atListBean) {
                mAtListBean = atListBean;
                // Each refresh starts from a fresh list. A non-empty recent list replaces it
                // below, and paging then appends into that same list object.
                mDatas = new ArrayList<>();
                int historyPosition = 0;
                if (mAtListBean != null && mAtListBean.getData() != null) {
                    // 更新数据
                    List<AtListCommonBean> recent = mAtListBean.getData().getRecent();
                    if (recent != null && recent.size() > 0) {
                        mDatas = recent;
                    }
                    if (mDatas != null) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            AtListCommonBean atListCommonBean = mDatas.get(i);
                            // For recent ids 9, 8 and 7 with history_id 8, historyPosition becomes
                            // 1. With no match it stays 0.
                            if (atListCommonBean.getAt_id().equals(mAtListBean.getData().getHistory_id())) {
                                historyPosition = i;
                                break;
                            }
                        }
                    }
                }
                MyProgressUtil.hideProgress();
                initAdapter();
                overRefresh();
                // Called after the list is rebound, so the position refers to the rows just
                // loaded.
                mAdapter.setHistoryPosition(historyPosition);
            }
        });


    }

    /**
     * The empty view is attached only once, the first time the list is rebound with none set.
     */
    private void initAdapter() {
        mAdapter.replaceData(mDatas);
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.at_list_no_data_layout, mRecyclerView);
        }
    }

    private void overRefresh() {
        // The response can arrive after the activity has closed, and the views are not touched
        // then.
        if (isDestroyed()) return;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // After a refresh, isHistory_next decides whether more pages exist.
        if (checkNextFirst()) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        }
    }

    private void overLoadmore() {
        if (isDestroyed()) return;
        if (checkNext()) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        }
        // Cleared last, after the load-more state is updated, so the next trigger can start a new
        // request.
        isLoading = false;
    }

    private boolean checkNext() {
        if (mAtListPagingBean != null && mAtListPagingBean.getData() != null) {
            return mAtListPagingBean.getData().isNext();
        }
        // Without a response the check answers true, which keeps load-more enabled.
        return true;
    }

    private boolean checkNextFirst() {
        if (mAtListBean != null && mAtListBean.getData() != null) {
            return mAtListBean.getData().isHistory_next();
        }
        return true;
    }

}
