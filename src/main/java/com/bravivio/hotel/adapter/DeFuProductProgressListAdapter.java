/*
 * Shows each DynamicDataRow as a row with a fixed name cell and a horizontally scrolling strip of
 * its other values, and keeps every bound row's strip at the same horizontal offset. convert skips
 * the row map's first entry, writes the second into the name cell and hands the rest to a nested
 * DeFuCustomerListItemAdapter. Each bound holder is kept in recyclerViewHolder. When one row's
 * CustomizeScrollView reports a scroll, all other kept rows are scrolled to the same x, and the
 * position is passed to the OnTabScrollViewListener and stored in offestX.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.DynamicDataRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品进度列表适配器
 */
public class DeFuProductProgressListAdapter extends BaseQuickAdapter<DynamicDataRow, BaseViewHolder> {

    /**
     * Holders bound so far, used as the set of rows to keep scrolled together; convert adds each
     * holder once, and nothing in this class removes them.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    /**
     * Last x offset passed on to the tab listener; it is only updated while a listener is set, so
     * it stays 0 until one is registered.
     */
    private int offestX;

    private OnTabScrollViewListener onTabScrollViewListener;

    public DeFuProductProgressListAdapter(List<DynamicDataRow> data) {
        super(R.layout.item_defu_customer_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicDataRow item) {
        // Rows are striped by adapter position: even positions are white, odd ones f8f9fa.
        helper.setBackgroundColor(R.id.future_root, helper.getAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
        // The name is coloured as a link only when getSecondLabel() equals the production-order
        // label exactly; getSecondLabel() must not be null, because equals is called on it.
        TextView tvStockName = helper.getView(R.id.stockName);
        //判断客户名称是否可以点击
        if (item.getSecondLabel().equals("生产单号")) {
            tvStockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            tvStockName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }
        // The click is registered for every row, whatever the colour, so the child-click handler
        // receives taps on plain names too.
        helper.addOnClickListener(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView rvStockRecycler = helper.getView(R.id.stockRecyclerView);
        // The holder may be a reused one, so the layout manager and adapter are set again on every
        // bind.
        rvStockRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //禁止RecyclerView滑动 防止滑动冲突
        rvStockRecycler.setNestedScrollingEnabled(false);
        List<String> dataList = new ArrayList<>();
        // pos follows the map's iteration order, so that order decides which value becomes the
        // name; for entries {id, name, a, b}, id is skipped, name goes to the name cell and a and
        // b go to dataList.
        int pos = 0;
        // 第一列跳过，第二列作为名称，其余列交给横向列表
        for (Map.Entry<String, Object> entry : item.getData().entrySet()) {
            if (pos > 0) {
                if (pos == 1) {
                    // String.valueOf turns a null value into the text "null" rather than failing.
                    tvStockName.setText(String.valueOf(entry.getValue()));
                } else {
                    dataList.add(String.valueOf(entry.getValue()));
                }

            }
            pos++;
            LogUtils.e("DeFuProductProgressListAdapter pos :  " + helper.getAdapterPosition() + " key " + entry.getKey() + " value: " + entry.getValue());
        }

        // A new nested adapter is built for each bind from this row's remaining values.
        DeFuCustomerListItemAdapter deFuCustomerListAdapter = new DeFuCustomerListItemAdapter(dataList);
        rvStockRecycler.setAdapter(deFuCustomerListAdapter);
        // The contains check keeps a rebound holder from being listed twice, which would otherwise
        // make it scroll twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }
        // The listener is replaced on each bind and captures the holder being bound, so the row
        // that scrolls is the one skipped below.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int mScrollX, int mScrollY, int oldX, int oldY) {
                // Other rows follow only the x offset; their y is set to 0.
                for (BaseViewHolder viewHolder : recyclerViewHolder) {
                    //调整其它item的滑动位置
                    if (viewHolder != helper) {
                        ((CustomizeScrollView) viewHolder.getView(R.id.stockScrollView)).scrollTo(mScrollX, 0);
                    }
                }
                // The tab listener gets both coordinates, for example so it can scroll a header
                // strip to match.
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.scrollTo(mScrollX, mScrollY);
                    offestX = mScrollX;
                }
            }
        });
    }

    /**
     * Returns the live list itself, so callers see later additions.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    /**
     * Receives the scroll position of whichever row was scrolled.
     */
    public interface OnTabScrollViewListener {
        void scrollTo(int x, int y);
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }
}
