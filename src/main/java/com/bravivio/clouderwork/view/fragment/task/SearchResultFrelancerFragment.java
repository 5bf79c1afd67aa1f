/*
 * Shows paged user search results for a keyword and fetches the next page when the user scrolls
 * down near the end of the list. setKeyword and onCreateView both call showData, which requests
 * ClouderWorkApi.getScope. On success, page 1 replaces the list or shows an empty message, and
 * later pages are appended. pageNum, isLoadingMore and canLoadMore coordinate paging: onScrolled
 * raises the page and sets the lock, any response clears the lock, and a failure rolls the page
 * back. A page shorter than pageSize stops further scroll loads until setKeyword resets them.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.DiscoverTypeHolder;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverTypeBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

import bravivio.imsdk.R;

/**
 * @Describe：    寻找自由职业者结果界面
 */
public class SearchResultFrelancerFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.bravivio.hotel.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.bravivio.hotel.R.id.nodata_img)
    ImageView nodataImg;
    @BindView(com.bravivio.hotel.R.id.nodata_text)
    TextView nodataText;
    /**
     * This is a 1-based page number, sent as "pagenum" in the request.
     */
    int pageNum = 1;
    String keyword;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * isLoadingMore blocks overlapping scroll requests. canLoadMore turns off once a short page
     * arrives.
     */
    private boolean isLoadingMore, canLoadMore = true;
    /**
     * Compared only against the size of a returned page, and never sent with the request.
     */
    private int pageSize = 10;
    private BaseRecyclerAdapter mAdapter;
    private HashMap<String, String> mParams;

    /**
     * Resets paging to the first page and fetches at once for the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        pageNum = 1;
        canLoadMore = true;
        showData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = getLayoutInflater(savedInstanceState).inflate(com.bravivio.hotel.R.layout.fragment_task_type, null);
        ButterKnife.bind(this, mView);
        // Pull-to-refresh is disabled, so scroll paging is the only way to load more.
        swipeRefreshLayout.setEnabled(false);
        initView();
        // Does nothing while no keyword has been set yet.
        showData();
        return mView;
    }

    private void showData() {
        // An empty or null keyword sends no request and leaves the current list untouched.
        if(TextUtils.isEmpty(keyword)) {
            return;
        }
        mParams = new HashMap<>();
        mParams.put("pagenum", String.valueOf(pageNum));
        mParams.put("keyword", keyword);
        ClouderWorkApi.getScope(mParams, new DefaultObserver<DiscoverTypeBean>() {
            @Override
            public void onSuccess(DiscoverTypeBean mBean) {
               // The lock is released first so the early return on an empty first page still frees
               // it.
               onLoadMoreComplete();
                if (pageNum == 1) {
                    // An empty first page shows the no-results message and hides the list.
                    if (mBean == null || mBean.getUsers().size() == 0) {
                        showEmpty();
                        return;
                    } else {
                        // Made visible again because an earlier empty search may have hidden it.
                        mRecyclerView.setVisibility(View.VISIBLE);
                        setAdapter(mBean.getUsers());
                    }
                } else {
                   loadMore(mBean.getUsers());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onLoadMoreComplete();
                // Undoes the increment from onScrolled so the next scroll retries the same page.
                // Page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private void showEmpty() {
        // The search keyword is embedded in the no-results message.
        nodataText.setText("没有「" + keyword + "」的搜索结果");
        nodataImg.setImageResource(com.bravivio.hotel.R.drawable.home_img_search);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void initView() {
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once a short page has arrived, scroll events stop triggering page loads.
                if (canLoadMore) {
                    SearchResultFrelancerFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }


    /**
     * The first call creates the adapter, and later calls replace its data.
     */
    public void setAdapter(List<DiscoverTypeBean.UsersBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(list,
                    com.bravivio.hotel.R.layout.adapter_discover_type, DiscoverTypeHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            mAdapter.setmDatas(list);
        }
    }

    public void loadMore(List<?> list) {
        if (mRecyclerView == null || mAdapter == null) {
            return;
        }
        if (list == null) {
            return;
        }
        // With pageSize 10, a page of 7 items is treated as the last one. It turns loading off and
        // is still appended.
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        // An empty page turns loading off and adds nothing.
        if (list.size() <= 0) {
            return;
        }
        mAdapter.addAll(list);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Loads when scrolling down with the last visible position inside the final two items.
        // With 10 items, last visible position 8 gives 8 >= 8, so page 2 is requested.
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && (dy > 0)) {
            isLoadingMore = true;
            // Incremented before showData so the request carries the next page number.
            pageNum++;
            showData();
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }
}
