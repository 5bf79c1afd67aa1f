/*
 * Combines a pull-to-refresh container, a status view for content, loading and empty states, and a
 * RecyclerView into one widget inflated from a fixed layout. Callers first call configLayoutHolder
 * to create the adapter and the row binding. They then feed items with setNewData or addData and
 * attach click listeners. Before configLayoutHolder runs, the data and listener methods do
 * nothing, because they check for a missing adapter. Refresh and load-more state lives in the
 * wrapped SmartRefreshLayout, and callers finish it explicitly after each load.
 */
package com.bravivio.hotel.weight.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enlogy.statusview.StatusFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CommonUnderlineDecoration;

import java.util.List;

public class CommonListLayout extends FrameLayout {

    private SmartRefreshLayout refresh;
    private StatusFrameLayout statusLayout;
    private RecyclerView ryCommonList;
    private CommonListAdapter commonListAdapter;
    /**
     * Remembers which adapter was last passed to bindToRecyclerView, so an adapter is bound at
     * most once and a newly configured one is bound again.
     */
    private CommonListAdapter boundAdapter;

    public CommonListLayout(Context context) {
        this(context, null);
    }

    public CommonListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching with true makes the inflated layout a child of this frame, so the lookups
        // below find its views.
        LayoutInflater.from(getContext()).inflate(R.layout.common_list_layout, this, true);
        refresh = findViewById(R.id.refresh);
        statusLayout = findViewById(R.id.status_layout);
        ryCommonList = findViewById(R.id.ry_common_list);
    }

    public <T> CommonListLayout configLayoutHolder(int layoutId, CommonListAdapter.CommonListHolder<T> holder) {
        // Each call builds a new adapter and replaces the previous one. Data and click listeners
        // set on the old adapter do not carry over, so set them again afterwards.
        commonListAdapter = new CommonListAdapter(layoutId);
        ryCommonList.setLayoutManager(new LinearLayoutManager(getContext()));
        ryCommonList.setAdapter(commonListAdapter);
        commonListAdapter.setCommonListHolderListener(holder);
        return this;
    }

    /**
     * Same as the method above, but with a layout manager the caller chooses, for example a grid
     * instead of the default vertical list.
     */
    public <T> CommonListLayout configLayoutHolder(int layoutId, CommonListAdapter.CommonListHolder<T> holder, RecyclerView.LayoutManager layoutManager) {
        commonListAdapter = new CommonListAdapter(layoutId);
        ryCommonList.setLayoutManager(layoutManager);
        ryCommonList.setAdapter(commonListAdapter);
        commonListAdapter.setCommonListHolderListener(holder);
        return this;
    }

    public void notifyAdapter(){
        if (commonListAdapter != null) {
            commonListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call adds another decoration rather than replacing one. The decoration's constructor
     * takes the paddings first and the color third.
     */
    public void setItemDecoration(int color, int paddingLeft, int paddingRight,
                                  float dividerHeight) {
        ryCommonList.addItemDecoration(new CommonUnderlineDecoration(paddingLeft, paddingRight,
                color, dividerHeight));
    }

    public void setEnableLoadMore(Boolean enableLoadMore) {
        refresh.setEnableLoadMore(enableLoadMore);
    }

    public void setEnableRefresh(Boolean enableRefresh) {
        refresh.setEnableRefresh(enableRefresh);
    }

    @Override
    public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
        ryCommonList.setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    public void finishLoadMoreWithNoMoreData() {
        refresh.finishLoadMoreWithNoMoreData();
    }

    public void finishRefresh() {
        refresh.finishRefresh();
    }

    public void finishLoadMore() {
        refresh.finishLoadMore();
    }

    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    private void bindAdapterOnce() {
        // Reference comparison: the bind is skipped when this exact adapter is already bound, so
        // setting listeners again does not bind it twice.
        if (boundAdapter != commonListAdapter) {
            commonListAdapter.bindToRecyclerView(ryCommonList);
            boundAdapter = commonListAdapter;
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (commonListAdapter != null) {
            bindAdapterOnce();
            // Wraps the caller's listener and forwards every click with the adapter, view and
            // position unchanged.
            commonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            });
        }
    }

    public void setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener onItemLongClickListener) {
        if (commonListAdapter != null) {
            commonListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // The wrapped listener's result decides whether the long press is consumed.
                    return onItemLongClickListener.onItemLongClick(adapter, view, position);
                }
            });
        }
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        if (commonListAdapter != null) {
            // Binds first, as the item click setup does, then installs a forwarding wrapper.
            bindAdapterOnce();
            commonListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemChildClickListener.onItemChildClick(adapter, view, position);
                }
            });
        }
    }

    public <T> CommonListLayout setNewData(List<T> data) {
        // The list must not be null. An empty list shows the empty state, and one or more items
        // show content. The status changes before the adapter receives the data.
        if (data.size() != 0) {
            showContent();
        }else {
            showEmpty();
        }
        if (commonListAdapter != null) {
            commonListAdapter.setNewData(data);
        }
        return this;
    }

    /**
     * Appends without touching the status view, so an empty state shown earlier stays until
     * setNewData or showContent runs.
     */
    public <T> CommonListLayout addData(List<T> data) {
        if (commonListAdapter != null) {
            commonListAdapter.addData(data);
        }
        return this;
    }

    public CommonListAdapter getCommonListAdapter() {
        return commonListAdapter;
    }

    public void showContent(){
        // Each status call is skipped if the inflated layout had no status view with that id.
        if (statusLayout != null){
            statusLayout.showContent();
        }
    }

    public void showLoading(){
        if (statusLayout != null){
            statusLayout.showLoadingContent();
        }
    }

    public void showEmpty(){
        if (statusLayout != null){
            statusLayout.showEmptyContent();
        }
    }
}
