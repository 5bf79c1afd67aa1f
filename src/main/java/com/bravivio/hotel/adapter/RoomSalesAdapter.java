/*
 * Shows one sales summary row per room type, made of a name label and a horizontal list of six
 * figures, and keeps the horizontal scroll of every row in step. Each bound holder is kept in a
 * shared list. When one row's scroll view moves, its listener scrolls every other kept row to the
 * same x and passes the offset on to an optional tab listener. The last offset forwarded that way
 * is stored in offestX for later reads.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.SaleDetail;

import java.util.ArrayList;
import java.util.List;

public class RoomSalesAdapter extends BaseQuickAdapter<SaleDetail.Content, BaseViewHolder> {

    /**
     * Holders gathered across binds for scroll syncing; nothing in this class removes entries, so
     * the list only grows as new holders are bound.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Updated only when a tab listener is set, so it stays 0 until one is registered and a row
     * scrolls.
     */
    private int offestX; //横向滑动的距离

    public RoomSalesAdapter(List<SaleDetail.Content> data) {
        super(R.layout.item_sales_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleDetail.Content item) {
        // Stripes by position: even positions are white and odd ones light grey, so position 3
        // gets f8f9fa.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }

        // The totals row overrides the stripe colour; getRoomType() must not return null because
        // equals is called on it.
        if (item.getRoomType().equals("总计")) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
        }


        TextView stockName = helper.getView(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView stockRecyclerView = helper.getView(R.id.stockRecyclerView);

        stockName.setText(item.getRoomType());
        // The layout manager and inner adapter are rebuilt on every bind; nested scrolling is off
        // so horizontal drags go to the surrounding scroll view.
        stockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stockRecyclerView.setNestedScrollingEnabled(false);


        // Six cells in a fixed order, with type -1 so RoomSalesItemAdapter never formats them as
        // money; only the occupancy figure gets a "%" suffix.
        List<EachHallIncomeStatisticsBean> mSalesBeans = new ArrayList<>();
        mSalesBeans.add(new EachHallIncomeStatisticsBean(item.getUseRoomNum() + "", -1));
        mSalesBeans.add(new EachHallIncomeStatisticsBean(item.getRoomNum() + "", -1));
        mSalesBeans.add(new EachHallIncomeStatisticsBean(item.getPeopleNum() + "", -1));
        mSalesBeans.add(new EachHallIncomeStatisticsBean(item.getRentIncome() + "", -1));
        mSalesBeans.add(new EachHallIncomeStatisticsBean(item.getUseRoomPercentage() + "%", -1));
        mSalesBeans.add(new EachHallIncomeStatisticsBean(item.getRentAvg() + "", -1));

        stockRecyclerView.setAdapter(new RoomSalesItemAdapter(mSalesBeans));

        // A recycled holder comes back through convert, so the contains check keeps it from being
        // listed twice.
        if (!recyclerViewHolder.contains(helper)) { //去重
            recyclerViewHolder.add(helper);
        }

        // The listener is replaced on each bind so it captures the holder being bound now.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                for (BaseViewHolder holder : recyclerViewHolder) {
                    // The source row is skipped; every other row scrolls to the same x with y held
                    // at 0.
                    if (holder != helper) {
                        holder.getView(R.id.stockScrollView).scrollTo(x, 0);
                    }
                }

                //  滑动监听
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.scrollTo(x, y);
                    offestX = x;
                }
            }
        });
    }

    /**
     * Returns the live list rather than a copy, so callers can scroll every kept row.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }


    //监听

    public interface OnTabScrollViewListener {
        void scrollTo(int x0, int y0);
    }
}
