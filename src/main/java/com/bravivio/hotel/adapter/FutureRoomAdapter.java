/*
 * Builds a future room availability table with the same synchronized-scroll layout: each row is a
 * room type name plus a horizontal list of future values. Rows whose type equals "合计" or contains
 * "Min" or "Max" get a highlight color instead of the stripe. Four occupancy-rate types pass "%"
 * to FutureRoomItemAdapter so their values are shown as percentages. Each bound holder is kept in
 * recyclerViewHolder, so scrolling any row scrolls all the others and reports the offset to the
 * header listener.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.RoomSaleableFuture;

import java.util.ArrayList;
import java.util.List;

public class FutureRoomAdapter extends BaseQuickAdapter<RoomSaleableFuture.Content.RoomList, BaseViewHolder> {
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private OnTabScrollViewListener onTabScrollViewListener;
    private int offestX;

    public FutureRoomAdapter(List<RoomSaleableFuture.Content.RoomList> data) {
        super(R.layout.item_content_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomSaleableFuture.Content.RoomList item) {
        //set item bg color
        helper.setBackgroundColor(R.id.future_root, helper.getAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));

        //Total, Min and Max rows get a highlighted bg color
        if (item.getRoomType().equals("合计") || item.getRoomType().contains("Min") || item.getRoomType().contains("Max")) {
            // Set after the stripe color so it overrides it. getRoomType must not be null, or the
            // equals and contains calls throw.
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
        }

        // Only these four exact type names get "%". Every other row keeps an empty unit, so its
        // values are comma-formatted instead.
        String unit = "";
        if (item.getRoomType().equals("Min.Occ%") || item.getRoomType().equals("Max.Occ%") || item.getRoomType().equals("开房率") || item.getRoomType().equals("开房率(包含OOO房)")) {
            unit = "%";
        }

        TextView stockName = helper.getView(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView mStockRecyclerView = helper.getView(R.id.stockRecyclerView);
        stockName.setText(item.getRoomType());
        mStockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStockRecyclerView.setNestedScrollingEnabled(false);
        // The inner adapter is given the item's own future list directly.
        List<RoomSaleableFuture.Content.RoomList.FutureList> dataList = item.getFutureList();
        FutureRoomItemAdapter futureRoomItemAdapter = new FutureRoomItemAdapter(dataList, unit);
        mStockRecyclerView.setAdapter(futureRoomItemAdapter);

        // The holder is registered so other rows' scroll listeners can reach it.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        //通过自定义滚动控件的监听回调，同时控制多个滚动控件的滚动
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every other row is moved to the same x with y fixed at 0, which keeps the
                // columns aligned.
                for (BaseViewHolder holder : recyclerViewHolder) {
                    if (holder != helper) {
                        CustomizeScrollView otherScrollView = holder.getView(R.id.stockScrollView);
                        otherScrollView.scrollTo(scrollX, 0);
                    }
                }
                if (null != onTabScrollViewListener) {
                    onTabScrollViewListener.scrollTo(scrollX, scrollY);
                    // The offset is recorded only when a header listener is set.
                    offestX = scrollX;
                }
            }
        });


    }

    /**
     * Exposed so the host can position every row, for example to match the header's offset.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    /**
     * 添加滚动联动接口
     *
     * @param onTabScrollViewListener
     */
    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    /**
     * Implemented by the host to move its header in step with the rows.
     */
    public interface OnTabScrollViewListener {
        void scrollTo(int scrollX, int scrollY);
    }
}
