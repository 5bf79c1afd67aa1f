/*
 * Shows the money records returned by get_margin_record in a list, one page at a time. showData
 * requests the page held in pageNo, and setData puts the reply into the adapter, replacing the
 * list for page 1 and appending for later pages. A scroll near the end moves pageNo forward, and a
 * pull to refresh resets it to 1. canLoadMore and isLoading are shared by these paths: the first
 * stops further pages after a short one, and the second blocks scroll-triggered requests while one
 * is pending.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.FundHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.MyFundBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

/**
 * The wallet's money records, newest first, twenty a page: pull to refresh, scroll to load more.
 * A record opens its details.
 */
public class FundActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter<MyFundBean.RecordsBean> mAdapter;
    /**
     * Page number sent as pagenum, starting at 1; it is advanced before the request and stepped
     * back if the request fails.
     */
    private int pageNo = 1;
    private boolean canLoadMore = true;
    /**
     * Set true before each request and false when it succeeds or fails; the scroll listener will
     * not request a page while it is true.
     */
    private boolean isLoading;

    @Override
    protected int getViewId() {
        return R.layout.activity_fund;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资金明细");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = mLinearLayoutManager.findLastVisibleItemPosition();
                // Loads the next page only on downward scrolls once one of the last two items
                // shows. With 20 items loaded, getItemCount() - 2 is 18, so reaching position 18
                // or 19 requests page 2.
                if (canLoadMore && !isLoading && dy > 0 && last >= mLinearLayoutManager.getItemCount() - 2) {
                    pageNo++;
                    showData();
                }
            }
        });
        // The first page is requested at once; the adapter is created when that reply arrives.
        showData();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        canLoadMore = true;
        showData();
    }

    private void showData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("pagenum", String.valueOf(pageNo));
        params.put("pagesize", String.valueOf(httpPageSize));
        isLoading = true;
        ClouderWorkApi.get_margin_record(params, new DefaultObserver<MyFundBean>() {
            @Override
            public void onSuccess(MyFundBean myFundBean) {
                isLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
                setData(myFundBean.getRecords());
            }

            @Override
            public void onFail(int code, String msg) {
                isLoading = false;
                // Undoes the scroll listener's increment so the same page is requested again next
                // time; page 1 is never lowered.
                if (pageNo > 1) pageNo--;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setData(List<MyFundBean.RecordsBean> list) {
        // A null reply changes nothing, not even canLoadMore.
        if (list == null) return;
        // A page shorter than a full one is the last.
        if (list.size() < httpPageSize) canLoadMore = false;
        // The adapter is created from the first reply that arrives; after that, page-1 replies
        // replace its data and later pages are appended.
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(list, R.layout.adapter_fund, FundHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else if (pageNo == 1) {
            mAdapter.setmDatas(list);
        } else {
            mAdapter.addAll(list);
        }
    }
}
