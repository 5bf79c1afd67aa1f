/*
 * Lists users for one discovery scope in a vertical RecyclerView with paged loading. The scope id
 * is read from "scopesId", and the first page is requested when the view is created. Scrolling
 * down to near the end raises pageNum and requests the next page. Page one replaces the adapter's
 * data, and later pages are appended. Shared state guards the paging: isLoadingMore stops
 * overlapping requests, and canLoadMore switches off after a short page. pageNum is rolled back
 * when a load-more request fails.
 */
package com.bravivio.clouderwork.view.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.DiscoverNewHolder;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverTypeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

import bravivio.imsdk.R;

/**
 * 发现 列表
 */
public class DiscoverTypeFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    int mScrollThreshold;
    /**
     * One-based page index. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    int pageNum = 1;
    private LinearLayoutManager mLinearLayoutManager;
    private boolean isLoadingMore;
    private DiscoverBean adapter;
    private HashMap<String, String> mParams;
    private BaseRecyclerAdapter mAdapter;
    private int mId;
    /**
     * Expected page length. A response with fewer users than this is taken as the last page.
     */
    private int pageSize = 10;
    private boolean canLoadMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(com.bravivio.hotel.R.layout.recyclerview_layout, null);
        ButterKnife.bind(this, mView);
        initView();
        loadData();
        return mView;
    }

    private void loadData() {
        // The parameters are rebuilt on every call, so each request carries the current pageNum
        // and scope.
        mParams = new HashMap<>();
        mParams.put("pagenum", String.valueOf(pageNum));
        mParams.put("scope", String.valueOf(mId));
        ClouderWorkApi.getScope(mParams, new DefaultObserver<DiscoverTypeBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Rolling back the page means the next qualifying scroll asks for the same page
                // again instead of skipping it.
                if (isLoadingMore) {
                    pageNum--;
                }
                // The loading flag is cleared in both callbacks, so scrolling can start another
                // request after either outcome.
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(DiscoverTypeBean mBean) {
                onLoadMoreComplete();
                // Page one only sets data when the response is non-null and has at least one user.
                // An empty first page leaves the list as it was.
                if (pageNum==1){
                    if (mBean!=null){
                        if (mBean.getUsers().size()!=0){
                            setAdapter( mBean.getUsers());
                        }
                    }
                }else {
                    loadMore(mBean.getUsers());
                }
            }
        });
    }

    private void initView() {
        // initView runs before loadData in onCreateView, so mId is set before the first request
        // reads it. A missing key falls back to scope 0.
        mId = getArguments().getInt("scopesId", 0);

        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView .setLayoutManager(mLinearLayoutManager);
        mRecyclerView .addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once a short page has arrived, scroll events no longer reach the paging check.
                if (canLoadMore) {
                    DiscoverTypeFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setAdapter(List<DiscoverTypeBean.UsersBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        // The first call creates the adapter and attaches it to the list. Later calls replace the
        // adapter's data in place.
        if (mAdapter == null){
            mAdapter = new BaseRecyclerAdapter(list, com.bravivio.hotel.R.layout.adapter_discover_new, DiscoverNewHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            mAdapter.setmDatas(list);
        }
    }

    public void loadMore(List<?> list) {
        if (mRecyclerView == null || mAdapter == null || list == null) {
            return;
        }
        // Example: a page of 7 users is under 10, so paging stops. Those 7 are still appended.
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() <= 0) {
            return;
        }
        mAdapter.addAll(list);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Load the next page when scrolling down near the end of the list
        if (!isLoadingMore && lastVisibleItem >= totalItemCount - 2 && dy > 0) {
            isLoadingMore = true;
            pageNum++;
            loadData();
        }

    }

    public void onLoadMoreComplete() {
        // Only the loadData callbacks call this, to release the guard set in onScrolled.
        isLoadingMore = false;
    }
}
