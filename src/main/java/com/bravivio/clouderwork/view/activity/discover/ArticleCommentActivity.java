/*
 * Lists an article's comments page by page and lets the user post a new comment with the Enter
 * key. The uuid extra identifies the article for both the query and the post. get_comment requests
 * the page held in pageNo: page 1 results replace the adapter's data, while later pages are
 * appended, and pull-to-refresh or a successful post resets to page 1. Scrolling near the bottom
 * raises pageNo and fetches the next page. isLoadingMore lets only one such load run at a time,
 * and canLoadMore turns loading off once a page comes back shorter than pageSize.
 */
package com.bravivio.clouderwork.view.activity.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.ArticleCommentHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.ToastUtils;
import com.bravivio.tt.retrofit.model.zaime.ArticleMenPushBean;
import com.bravivio.tt.retrofit.model.zaime.CommentsListBean;
import com.bravivio.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：文章评论页面
 */

public class ArticleCommentActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.eit_dynamic_comment_send)
    public EditText eitDynamicCommentSend;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_dynamic_comment)
    RecyclerView mRecyclerView;
    /**
     * True from the moment a next-page request starts until its response or failure arrives.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    private int pageNo = 1;
    /**
     * Never sent to the server; a returned page with fewer items than this is taken as the last
     * one.
     */
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private String mUuid;

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_article_comment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        get_comment();
    }

    private void initView() {

        setTitle("详情");
        // onCreate runs initView before get_comment, so mUuid is already set when the first
        // request is built.
        mUuid=getIntent().getStringExtra("uuid");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the last page has been seen, scroll events no longer reach the load-more
                // check.
                if (canLoadMore) {
                    ArticleCommentActivity.this.onScrolled(recyclerView, dx, dy);
                }

            }
        });
        eitDynamicCommentSend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String content = eitDynamicCommentSend.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        sendComment(content);
                    }
                    // An Enter key-down is consumed even when nothing is sent because the text is
                    // empty.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 请求评论数据
     */
    private void get_comment() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mUuid);
        map.put("page", pageNo + "");
        map.put("type","raw");
        // Captured so that the response is routed by the page it asked for, even if pageNo changes
        // while the request is in flight.
        final int requestPage = pageNo;
        ZaiMeApi.get_article_query_comment(map, new DefaultObserver<CommentsListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // A failed next-page load rolls pageNo back, so the next scroll asks for the same
                // page again; a failed first load leaves it at 1.
                if (isLoadingMore && pageNo > 1) {
                    pageNo--;
                }
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(CommentsListBean commentListBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Both completion calls run before this check, so the spinner and the loading flag
                // are reset even when the response is null.
                if (commentListBean != null) {
                    if (requestPage == 1) {
                        setAdapter(commentListBean.getData().getLists());
                    } else {
                        loadMore(commentListBean.getData().getLists());
                    }
                }

            }
        });
    }


    /**
     * 下拉刷新结束后，关闭刷新界面
     */
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null)
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
    }

    /**
     * 加载更多结束
     */
    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }


    /**
     * RecyclerView滑动监听，自动加载更多
     * in {@link RecyclerView.OnScrollListener#onScrolled}
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // dy>0 表示向下滑动
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2)
                && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            get_comment();

        }
    }

    /**
     * 加载更多
     */
    public void loadMore(List<?> datas) {
        if (mRecyclerView == null || mAdapter == null || datas == null) {
            return;
        }
        // Example: with pageSize 10, a page of 7 comments disables further loading; an empty page
        // also disables it and then returns without touching the adapter.
        if (datas.size() < pageSize) {
            canLoadMore = false;
        }
        if (datas.size() <= 0) {
            return;
        }
        mAdapter.addAll(datas);
    }

    public void setAdapter(List<CommentsListBean.DataBean.ListsBean> datas) {
        if (mRecyclerView == null) {
            return;
        }
        // The first successful page creates the adapter, and later page-1 results, such as after a
        // refresh, replace its data.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(datas, R.layout.adapter_article_detitle_comment, ArticleCommentHolder.class);
            mRecyclerView.setAdapter(mAdapter);

        } else {
            if (mAdapter.getItem(0) == null && datas.size() == 0) {
                return;
            }
            mAdapter.setmDatas(datas);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Re-enables loading more, since a short final page may have turned it off.
        canLoadMore = true;
        get_comment();
    }

    public void sendComment(String comment) {
        Map<String, String> map = new HashMap<>();
        map.put("id", mUuid + "");
        map.put("description", comment);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The session token is passed both in the form fields and as a separate argument.
        ZaiMeApi.post_article_push_comment(map, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ArticleMenPushBean>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuccess(ArticleMenPushBean baseBean) {
                ToastUtils.showToast("评论成功");
                // On success the input is cleared, the list reloads from page 1, and a
                // notifyArticleEvent is posted on the RxBus for other listeners.
                eitDynamicCommentSend.setText("");
                onRefresh();
                postRxBus();
            }
        });
    }
    private void postRxBus() {
        RxBus.getDefault().post(new RxBusBean.notifyArticleEvent());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


}
