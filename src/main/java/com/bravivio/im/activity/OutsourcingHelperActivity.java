/*
 * Shows a titled, refreshable list screen. onCreate sets the title and then calls initView, which
 * fills the list with ten identical string entries. initView then hands the list to an item
 * adapter and attaches that adapter to the recycler view, laid out as a vertical list. The refresh
 * listener and the adapter's convert have empty bodies, so pulling to refresh changes nothing and
 * every row shows its layout as inflated.
 */
package com.bravivio.im.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.view.activity.BaseActivity;
import com.bravivio.clouderwork.widget.MYSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import bravivio.imsdk.R;

public class OutsourcingHelperActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This id comes from com.bravivio.hotel.R, while recyclerView's id comes from
     * bravivio.imsdk.R. Both ids must resolve in activity_outcuircinghelper.
     */
    @BindView(com.bravivio.hotel.R.id.swipeRefreshLayout)
    MYSwipeRefreshLayout swipeRefreshLayout;

    private List<String> outsourcingHelperList = new ArrayList<>();
    private OutsourcingHelperAdapter outsourcingHelperAdapter;

    @Override
    protected int getViewId() {
        // The layout id comes from com.bravivio.hotel.R, like swipeRefreshLayout's id, while
        // recyclerView's id comes from bravivio.imsdk.R.
        return com.bravivio.hotel.R.layout.activity_outcuircinghelper;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("外包助手");
        // initView uses recyclerView and swipeRefreshLayout directly, so it must not run before
        // those views are bound.
        initView();
    }

    private void initView() {

        // Each pass adds the string "1", giving ten rows, each one item_recruitmentchat layout.
        for (int i=0;i<10;i++){
            outsourcingHelperList.add("1");
        }
        outsourcingHelperAdapter = new OutsourcingHelperAdapter(outsourcingHelperList);

        // LinearLayoutManager's default orientation is vertical, so the rows stack top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // bindToRecyclerView sets this adapter on recyclerView, so no separate setAdapter call is
        // made.
        outsourcingHelperAdapter.bindToRecyclerView(recyclerView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
    }

    /**
     * convert writes nothing into the row, so the string value of an item has no effect on what
     * its row shows.
     */
    private class OutsourcingHelperAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

        public OutsourcingHelperAdapter(@Nullable List<String> data) {
            super(com.bravivio.hotel.R.layout.item_recruitmentchat, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
