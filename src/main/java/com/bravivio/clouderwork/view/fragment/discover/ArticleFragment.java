/*
 * Shows a paged article list for the category and sort order passed in the arguments, loading ten
 * items per page from the article API. The first page replaces the adapter's data. Later pages are
 * appended when a downward scroll nears the end, and a page shorter than pageSize ends paging. An
 * app-bus article event resets to page one and reloads. The scroll listener, the request callbacks
 * and the event handler share the pageNum, isLoadingMore and canLoadMore flags.
 */
package com.bravivio.clouderwork.view.fragment.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.ArticleHolder;
import com.bravivio.tt.retrofit.model.clouderwork.DiscoverBean;
import com.bravivio.tt.retrofit.model.zaime.ArticleListsBean;
import com.bravivio.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import bravivio.imsdk.R;

public class ArticleFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The 1-based page requested next; it is raised before a load-more request and lowered again
     * on failure.
     */
    int pageNum = 1;

    /**
     * True while a scroll-triggered request is in flight, so further scrolls don't request extra
     * pages.
     */
    private boolean isLoadingMore;
    /**
     * Cleared once a page returns fewer than pageSize items; after that, the scroll listener stops
     * checking.
     */
    private boolean canLoadMore = true;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    private DiscoverBean adapter;
    int mScrollThreshold;
    private HashMap<String, String> mParams;

    private String mCid;
    /**
     * A value of 0 requests sort "new" and 1 requests "hot"; any other value sends no sort
     * parameter.
     */
    private int mKey;
    private int pageSize = 10;
    private Disposable rxSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and built fresh on every call, then data is loaded
        // and the event subscription is set up.
        View mView = getLayoutInflater(savedInstanceState)
                .inflate(com.bravivio.hotel.R.layout.recyclerview_layout, null);
        ButterKnife.bind(this, mView);
        initView();
        loadData();
        initRxBus();
        return mView;
    }

    private void initRxBus() {
        // An earlier subscription is disposed first, so a re-created view leaves only one
        // listener.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        // Each notifyArticleEvent reloads the list from the first page.
        rxSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.notifyArticleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.notifyArticleEvent>() {
                    @Override public void accept(RxBusBean.notifyArticleEvent mEvent) {
                        pageNum = 1;
                        canLoadMore = true;
                        loadData();
                    }
                });
    }

    private void loadData() {
        mParams = new HashMap<>();
        mParams.put("cid", mCid);
        mParams.put("page", String.valueOf(pageNum));
        if (mKey == 0) {
            mParams.put("sort", "new");
        } else if (mKey == 1) {
            mParams.put("sort", "hot");
        }

        ZaiMeApi.get_article_lists(mParams, new DefaultObserver<ArticleListsBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the page number is reverted, so the next scroll asks for the same
                // page again; page 1 stays at 1.
                onLoadMoreComplete();
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(ArticleListsBean mBean) {
                onLoadMoreComplete();
                // For page 1, a null or empty result leaves the current list as it is.
                if (pageNum == 1) {
                    if (mBean == null || mBean.getData().getLists().size() == 0) {
                        return;
                    }
                    setAdapter(mBean.getData().getLists());
                } else {
                    loadMore(mBean.getData().getLists());
                }
            }
        });
    }

    private void initView() {
        // The arguments must hold cid and key; they are read again each time the view is created.
        mCid = getArguments().getString("cid");
        mKey = getArguments().getInt("key");
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // An adapter kept from an earlier view is reattached, and the reset makes the reload
        // replace its data.
        if (mAdapter != null) {
            // The retained list is shown and reloaded from its first page.
            mRecyclerView.setAdapter(mAdapter);
            pageNum = 1;
            canLoadMore = true;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (canLoadMore) {
                    // Delegates only while more pages may exist.
                    ArticleFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setAdapter(List<ArticleListsBean.DataBean.ListsBean> list) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(list, com.bravivio.hotel.R.layout.adapter_discover_new,
                    ArticleHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && list.size() == 0) {
                return;
            }
            // Replaces the existing items, as a first-page reload does.
            mAdapter.setmDatas(list);
        }
    }

    public void loadMore(List<?> list) {
        if (mRecyclerView == null || mAdapter == null || list == null) {
            return;
        }
        // With pageSize 10, a page of 7 items is added and ends paging; an empty page ends paging
        // and adds nothing.
        if (list.size() < pageSize) {
            canLoadMore = false;
        }
        if (list.size() <= 0) {
            return;
        }
        mAdapter.addAll(list);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // For example, with 20 items loaded, a downward scroll that shows position 18 or later
        // requests the next page; upward scrolls never do.
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();

        // 判断是否滚动到底部，并且是向下滚动
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            // 加载更多功能的代码
            if (!isLoadingMore) {
                isLoadingMore = true;
                // The page is advanced before the request, and onFail steps it back.
                pageNum++;
                loadData();
            }
        }
    }

    public void onLoadMoreComplete() {
        // Called from both callbacks, so a finished request, whether it succeeded or failed, lets
        // the next scroll load.
        isLoadingMore = false;
    }

    @Override public void onDestroy() {
        // Disposing here ends the event subscription with the fragment rather than with its view.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {        //进行判断
            rxSubscription.dispose();        //注销
        }
        super.onDestroy();
    }
}
