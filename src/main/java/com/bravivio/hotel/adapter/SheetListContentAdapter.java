/*
 * Builds table rows of a name column beside a horizontally scrolling strip of value cells, each
 * strip with its own nested SheetListContentItemAdapter. Every bound holder is kept in
 * recyclerViewHolder, and scrolling any row's CustomizeScrollView scrolls the other kept rows to
 * the same x so the columns stay lined up, while the tab listener is told the offset. Clicks on
 * the name or on any cell report the row's position and item through OnItemDataClickListener.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;

import java.util.ArrayList;
import java.util.List;

public class SheetListContentAdapter extends BaseQuickAdapter<SheetListContentBean, BaseViewHolder> {

    private OnItemDataClickListener onItemDataClickListener;

    /**
     * Holders seen by convert; the contains check stops duplicates and nothing here removes
     * entries, so the list grows to the number of distinct holders bound.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();

    /* 滑动的距离 */
    private int offestX;
    private OnTabScrollViewListener onTabScrollViewListener;
    private String mType;

    public SheetListContentAdapter() {
        super(R.layout.item_energy_statistics_list_content_layout);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SheetListContentBean item) {

        // Striping uses getAdapterPosition while the rank below uses the absolute position.
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }

        TextView stockName = helper.getView(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView stockRecyclerView = helper.getView(R.id.stockRecyclerView);
        stockName.setText(item.getName());

        // The totals row overrides the stripe color, uses black slightly widened text and shows no
        // rank; other rows show the absolute position plus 1, so position 0 reads "1". Both
        // branches set color and scale because a holder may last have shown the other kind of row.
        if (item.getName().equals("合计")) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
            helper.setText(R.id.tv_ranking, "");
        } else {
            helper.setText(R.id.tv_ranking, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1f);
        }


        // 初始化数据为RecyclerView
        stockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stockRecyclerView.setNestedScrollingEnabled(false);
        // A new nested adapter and layout manager are made on every bind from the item's list of
        // cells.
        SheetListContentItemAdapter sheetListContentItemAdapter = new SheetListContentItemAdapter(item.getList());
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
        // A cell click reports the outer row and item, not the cell's own position.
        sheetListContentItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
        stockRecyclerView.setAdapter(sheetListContentItemAdapter);
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        // The listener is replaced on each bind and captures this holder, so the loop skips only
        // the row being scrolled and moves each other kept row to x = l, y = 0.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                //滑动holder联动
                for (BaseViewHolder viewHolder : recyclerViewHolder) {
                    if (viewHolder != helper) {
                        viewHolder.getView(R.id.stockScrollView).scrollTo(l, 0);
                    }
                }
                // offestX is written only while a tab listener is set, so without one getOffestX
                // keeps its last value, 0 at first.
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.onScrollTo(l, t);
                    offestX = l;
                }
            }
        });


    }

    /**
     * Returns the live list, not a copy.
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

    public interface OnTabScrollViewListener {
        void onScrollTo(int l, int t);
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(int position, SheetListContentBean item);
    }
}
