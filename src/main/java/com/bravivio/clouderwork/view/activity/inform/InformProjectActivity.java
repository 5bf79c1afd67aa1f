/*
 * Shows a paged list of notifications, either system ones or project ones depending on the "type"
 * intent extra, which defaults to "sys" and also picks the title. onCreate sets up the list in
 * initView and then calls showData for page 1. Pull-to-refresh resets to page 1, and scrolling
 * near the bottom advances pageNo and calls showData again. Every request reuses the mParams map
 * with its keys overwritten, and the callback uses the page number captured at request time to
 * decide whether to replace the list (page 1) or append to it.
 */
package com.bravivio.clouderwork.view.activity.inform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.inform.ProjectInformAdapter;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.NotifyProjectBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class InformProjectActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private ProjectInformAdapter mAdapter;
    /**
     * Sent to the server as "t"; "sys" picks the system title, and any other value picks the
     * project title.
     */
    private String mNotifyType;
    private HashMap<String, Object> mParams;
    /**
     * Set when a scroll starts a request and cleared by either callback, so only one load-more
     * request runs at a time.
     */
    private boolean isLoadingMore;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Cleared when a page comes back shorter than pageSize and set again by onRefresh; while it is
     * false the scroll listener returns at once.
     */
    private boolean canLoadMore = true;

    @Override
    public int getViewId() {
        return R.layout.activity_project_inform;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotifyType = getIntent().getStringExtra("type");
        mNotifyType = TextUtils.isEmpty(mNotifyType) ? "sys" : mNotifyType;
        if(mNotifyType.equals("sys")){
            setTitle(getResources().getString(R.string.inform_sys_title));
        }else {
            setTitle(getResources().getString(R.string.inform_project_title));
        }
        initView();
        showData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //添加滚动事件，监听滚动时候加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(canLoadMore == false)
                    //说明已经抵达最后一页了，不需要再去加载更多了
                    return;

                InformProjectActivity.this.onScrolled(recyclerView,dx,dy);
            }
        });
        // Created here because showData fills it, so initView must run before the first showData.
        mParams = new HashMap<>();
    }

    private void showData() {
        mParams.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        mParams.put("pagenum", pageNo);
        mParams.put("pagesize", pageSize);
        mParams.put("t", mNotifyType);
        // Captured so the callbacks act on the page this request asked for, even if pageNo changes
        // before the response arrives.
        final int requestPage = pageNo;

        ClouderWorkApi.get_notify_data(mParams, new DefaultObserver<NotifyProjectBean>() {
            @Override
            public void onSuccess(NotifyProjectBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();

                if (requestPage == 1) {
                    setAdapter(mBean.getNotify());
                    showEmptyView((mBean == null || mBean != null && mBean.getNotify() == null || mBean.getNotify() != null && mBean.getNotify().size() == 0
                            ? true : false));
                } else {
                    loadMore(mBean.getNotify());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Rolls a failed load-more back one page so the next scroll asks for the same page
                // again: a failed page 3 leaves pageNo at 2, and the next trigger makes it 3. The
                // equality check leaves pageNo alone if a refresh reset it in the meantime.
                if (requestPage > 1 && pageNo == requestPage)
                    pageNo = requestPage - 1;
            }
        });
    }

    //关闭刷新动画
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        //dy>0说明是向上滑，也就是常认为的到达底部
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            // Incremented before showData so the request carries the next page number.
            pageNo++;
            //执行加载更多动作，请求更多Feed
            showData();
        }
    }

    public void loadMore(List<NotifyProjectBean.NotifyBean> datas) {
        if (null == mRecyclerView || mAdapter == null || datas == null)
            return;
        // A short page marks the end. With pageSize 10, a page of 4 items stops further loads, and
        // an empty page does the same and then returns without touching the adapter.
        if (datas.size() < pageSize)
            //说明当前这次加载更多，服务器已经没有更多数据了
            canLoadMore = false;
        if (datas.size() <= 0)
            return;

        mAdapter.addAll(datas);
    }

    public void setAdapter(List<NotifyProjectBean.NotifyBean> datas) {
        if (null == mRecyclerView)
            return;
        // The first call creates and attaches the adapter; later page-1 results replace its data.
        if (mAdapter == null) {
            mAdapter = new ProjectInformAdapter(this, datas);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && datas.size() == 0)
                return;
            mAdapter.setmDatas(datas);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting both lets a refresh reload page 1 and turns scrolling back on after the last
        // page was reached.
        pageNo = 1;
        canLoadMore = true;
        showData();
    }

    public void showEmptyView(boolean flag) {
        if (flag) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
    }
}
