/*
 * Shows the user's favorites as a paged, pull-to-refresh list in which swiping a row deletes it.
 * showData sends the shared mParams with the current page to get_favorite. Page 1 builds or
 * replaces the adapter and toggles the empty view, while later pages are appended through
 * loadMore. Scrolling near the end raises pageNo and calls showData again, guarded by
 * isLoadingMore and canLoadMore. A swipe removes the row locally and calls delete_favorite,
 * reloading from page 1 if that fails. An RxBus event sets collectMsg, and onResume then removes
 * the favorite last passed to setDateItem after a 300 ms delay.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.utils.SwipeItemLayoutUtil;
import com.bravivio.clouderwork.utils.rxbus.RxBus;
import com.bravivio.clouderwork.utils.rxbus.RxBusBean;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.view.adapter.BaseRecyclerAdapter;
import com.bravivio.clouderwork.view.holder.main.CollectHolder;
import com.bravivio.clouderwork.widget.recycleview.ItemTouchHelperCallback;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.clouderwoek.BaseBean;
import com.bravivio.tt.retrofit.model.clouderwork.FavoriteListBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemTouchHelperCallback.ItemTouchListener {
    /**
     * Page index sent as pagenum; 1 means the list is replaced, and any other value means the
     * result is appended.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Cleared when a page returns fewer than pageSize items and set again only by onRefresh; the
     * scroll listener checks it before paging.
     */
    private boolean canLoadMore = true;
    /**
     * True while a next-page request is in flight, so further scrolling cannot start a second one;
     * onLoadMoreComplete clears it on both success and failure.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The same map is reused for every request, and each showData call overwrites the same three
     * keys.
     */
    private HashMap<String, Object> mParams = new HashMap<>();
    private Disposable rxSubscription;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    public BaseRecyclerAdapter mAdapter;
    /**
     * Nonzero means a removeCollect event arrived after setDateItem last reset it; onResume then
     * removes mFavoriteBean from the list.
     */
    public int collectMsg;
    private FavoriteListBean.FavoriteBean mFavoriteBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_fund_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目");
        initView();
        showData();
        initRxBus();
        nodataImg.setImageResource(R.drawable.collect_img_empty);
        nodataText.setText("暂无收藏");
    }

    private void initRxBus() {
        // Kept so that onDestroy can dispose it; the handler only stores the event's msg and does
        // not change the list itself.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.removeCollect.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.removeCollect>() {
                    @Override
                    public void accept(RxBusBean.removeCollect mEvent) {
                        collectMsg = mEvent.msg;
                    }
                });
    }

    private void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards to the paging check only while more pages may exist.
                if (canLoadMore) {
                    MyCollectActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }


        });
        addItemTouchHelper();
    }


    private void addItemTouchHelper() {
        //初始化ItemTouchHelper
        ItemTouchHelperCallback callBack = new ItemTouchHelperCallback(mContext, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
        // Swipes reported by the callback reach this activity through onItemDissmiss.
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

    }


    private void showData() {
        String tokne = SharedPreferencesUtil.instance().getSession_token();
        mParams.put("session_token", tokne);
        mParams.put("pagenum", pageNo);
        mParams.put("pagesize", pageSize);
        ClouderWorkApi.get_favorite(mParams, new DefaultObserver<FavoriteListBean>() {
            @Override
            public void onFail(int code, String msg) {
                onRefreshComplete();
                // Undoes the increment made in onScrolled so that the next scroll asks for the
                // same page again; for example, a failed page 3 leaves pageNo at 2.
                if (isLoadingMore && pageNo > 1) {
                    pageNo--;
                }
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(FavoriteListBean mBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Page 1 comes from onCreate or onRefresh, so the list is replaced; any other page
                // is appended.
                if (pageNo == 1) {
                    // A null or empty first page shows the empty view instead of creating an
                    // adapter.
                    if (mBean == null || mBean.getFavorites().size() == 0) {
                        nodataLayout.setVisibility(View.VISIBLE);
                    } else {
                        setAdapter(mBean.getFavorites());
                        nodataLayout.setVisibility(View.GONE);
                    }
                } else {
                    loadMore(mBean.getFavorites());
                }
            }
        });

    }


    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();

        // Fires when the last visible row is within two of the end and the user scrolls down; with
        // 10 items, it triggers once position 8 is visible.
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            showData();
        }
    }

    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * 加载更多
     */
    public void loadMore(List<?> mData) {
        if (mRecyclerView != null && mAdapter != null && mData != null) {
            // A short page means no later page exists; for example, 7 items with pageSize 10 stops
            // further paging.
            if (mData.size() < pageSize) {
                canLoadMore = false;
            }
            if (mData.size() <= 0) {
                return;
            }
            mAdapter.addAll(mData);
        }

    }

    public void setAdapter(List<FavoriteListBean.FavoriteBean> mData) {
        if (mRecyclerView != null && mData != null) {
            // The first successful load creates the adapter with the CollectHolder row layout, and
            // later page-1 loads replace its data.
            if (mAdapter == null) {
                mAdapter = new BaseRecyclerAdapter<FavoriteListBean.FavoriteBean>(mData, R.layout.adapter_collect, CollectHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                if (mAdapter.getItem(0) != null || mData.size() != 0) {
                    mAdapter.setmDatas(mData);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Stores the favorite and clears collectMsg, so only a removal event that arrives after this
     * call leads onResume to remove it.
     */
    public void setDateItem(FavoriteListBean.FavoriteBean mData) {
        mFavoriteBean = mData;
        collectMsg = 0;
    }

    @Override
    public void onRefresh() {
        // Restarts paging from the first page and turns load-more back on, because the whole list
        // will be replaced.
        pageNo = 1;
        canLoadMore = true;
        //下拉刷新，手动关闭ITemViewSwipe
        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();
        showData();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

    }

    @Override
    public void onItemDissmiss(int position) {
        // A favorite that has a user uses the user's id as the target; otherwise the job's id is
        // used.
        FavoriteListBean.FavoriteBean favoriteBean = (FavoriteListBean.FavoriteBean) mAdapter.getItem(position);
        String id = "";
        if (favoriteBean.getUser() != null) {
            id = favoriteBean.getUser().getId();
        } else {
            id = favoriteBean.getJob().getId();
        }
        removeFavorite(id, String.valueOf(favoriteBean.getFtype()), favoriteBean);
        // The row is removed at once, before the server answers; the removal repeated on success
        // then finds nothing and only updates the empty view.
        setAdapterRemove(favoriteBean);
    }


    public void removeFavorite(String target_id, String t, FavoriteListBean.FavoriteBean data) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", target_id);
        map.put("t", t);
        ClouderWorkApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                // On failure the whole list reloads from page 1, so a row removed locally comes
                // back if the server still holds it.
                onRefresh();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                setAdapterRemove(data);
            }
        });

    }


    private void setAdapterRemove(FavoriteListBean.FavoriteBean data) {
        // The index is taken before removal so that notifyItemRemoved animates the right row;
        // remove returns false when the item is already gone, which skips the notify.
        int position = mAdapter.getmDatas().indexOf(data);
        if (mAdapter.getmDatas().remove(data)) {
            mAdapter.notifyItemRemoved(position);
        }
        // Shows the empty view once the last row is gone.
        if (mAdapter.getmDatas().size() == 0) {
            nodataLayout.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when both a stored favorite and a removal event exist; the 300 ms timer then
        // removes the favorite on the main thread.
        if (mFavoriteBean != null && collectMsg != 0) {
            Observable<Long> observable = Observable.timer(300, TimeUnit.MILLISECONDS);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            setAdapterRemove(mFavoriteBean);
                        }
                    });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面销毁时，收起itemview
        SwipeItemLayoutUtil.closeOpenedSwipeItemLayoutWithAnim();

        // Disposes the RxBus subscription so that its handler no longer runs after the activity is
        // destroyed.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }


    }
}
