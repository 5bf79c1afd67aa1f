/*
 * Shows the signed-in user's projects as a paged list loaded from ClouderWorkApi.get_jobs_carray
 * using the stored session token. showData either starts again at page one and clears the list, or
 * fetches the next page. The scroll listener calls it for more rows, and onResume calls it when
 * the list is empty or after setBackRefresh(true). A request counter drops answers to superseded
 * calls, and an optional BGARefreshLayout from the host is stopped when a request ends. setFinish
 * must be called before onCreateView for the adapter to receive the value.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bravivio.clouderwork.utils.SharedPreferencesUtil;
import com.bravivio.clouderwork.view.adapter.main.MyProjectAdapter;
import com.bravivio.tt.retrofit.model.clouderwork.UserProjectBean;
import com.bravivio.tt.retrofit.net.api.clouderwoek.ClouderWorkApi;
import com.bravivio.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import bravivio.imsdk.R;

//项目
public class MyProjectFragment extends Fragment {

    View currView;
    MyProjectAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last page requested or reported by the server; a refresh resets it so the first request
     * sends 1.
     */
    int pageNum;
    /**
     * True while a request is pending; it blocks scroll-triggered loads so the same page is not
     * requested twice.
     */
    boolean isLoadData;
    BGARefreshLayout refreshLayout;
    /**
     * Total item count reported by the server; scrolling stops fetching once the adapter holds
     * this many.
     */
    int count;
    /**
     * Incremented for each request; every callback compares it with the id it captured, so only
     * the newest request's answer is applied.
     */
    int requestId;

    /**
     * Sent as is_finish on every request, and handed to the adapter only when the view is created.
     */
    boolean isFinish;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(com.bravivio.hotel.R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, currView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // findLastVisibleItemPositions returns one last position per span, so the length
                // check skips the one-column layout used for empty or loading lists.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] postition = manager.findLastVisibleItemPositions(null);
                if (postition.length > 1) {
                    int urrentIndex = Math.max(postition[0], postition[1]);
                    // Example: with 10 items loaded of count 25 and last positions {8, 9}, the max
                    // is 9, which is at least 10 − 2, so the next page loads if none is pending.
                    if (adapter.getItemCount() < count && (urrentIndex >= (adapter.getItemCount() - 2)) && !isLoadData) {
                        showData(false);
                    }
                }
            }
        });
        adapter =  new MyProjectAdapter(getContext());
        adapter.setFinish(isFinish);
        return currView;
    }

    private boolean isBackRefresh = false;

    @Override
    public void onResume() {
        // An empty list loads at once. Otherwise a refresh runs only if setBackRefresh(true) was
        // called, delayed 500 ms by a timer and delivered on the main thread, and the flag is
        // cleared either way.
        if(adapter != null && adapter.getmBean().size() == 0){
            showData(true);
        }else{
            if(isBackRefresh){
                Observable.timer(500,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        showData(true);
                    }
                });
            }
            isBackRefresh = false;
        }
        super.onResume();
    }

    public void setBackRefresh(boolean backRefresh){
        isBackRefresh = backRefresh;
    }

    public void showData(boolean isRefresh){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token nothing is requested and no state changes.
        if (TextUtils.isEmpty(session_token)) {
            return;
        }
        // On refresh, 0 + 1 gives page 1; on load-more, page 2 becomes 3.
        if(isRefresh){
            pageNum = 0;
        }
        pageNum = pageNum + 1;
        isLoadData = true;
        final int currentRequest = ++requestId;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("pagenum", pageNum + "");
        map.put("is_finish", isFinish ? "true": "false");
        // A refresh empties the list at once and hides the view behind a one-column layout until
        // the answer arrives.
        if(isRefresh){
            adapter.getmBean().clear();
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        ClouderWorkApi.get_jobs_carray(map, new DefaultObserver<UserProjectBean>() {

            @Override
            public void onFail(int code, String msg) {
                // A newer call has started since this one, so its result wins and this one is
                // ignored.
                if (currentRequest != requestId) {
                    return;
                }
                isLoadData = false;
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
                recyclerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(UserProjectBean mBean) {
                if (currentRequest != requestId) {
                    return;
                }

                // The server's page number and total replace the local ones, so the next load-more
                // continues from what was actually returned.
                pageNum = mBean.getPagenum();
                count = mBean.getCount();
                isLoadData = false;
                // A refresh picks the column count from the result: one column when it is empty,
                // two when it has items.
                if (isRefresh) {
                    adapter.getmBean().clear();
                    if(mBean.getFeeds().size() == 0){
                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }else{
                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(gridLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);
                // For load-more this appends to the rows already shown; for a refresh the list was
                // just cleared.
                adapter.getmBean().addAll(mBean.getFeeds());
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
            }
        });

    }

    /**
     * Optional pull-to-refresh view from the host; each finished request ends both its refreshing
     * and its loading-more states.
     */
    public void setRefreshLayout(BGARefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        refreshLayout = null;
        super.onDestroy();
    }
}
