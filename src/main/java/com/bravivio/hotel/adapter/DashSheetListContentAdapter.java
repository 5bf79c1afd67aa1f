/*
 * Shows sheet rows, each with a fixed name on the left and a horizontally scrolling list of values
 * on the right. Each bound holder is remembered in a shared list, so scrolling one row's scroll
 * view moves all the others to the same x offset and keeps columns aligned. The offset is also
 * passed to a header listener and stored for getOffestX. Taps on the name or on any value report
 * the row position and item to one click listener.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.energy.SheetListContentBean;

import java.util.ArrayList;
import java.util.List;

public class DashSheetListContentAdapter extends BaseQuickAdapter<SheetListContentBean, BaseViewHolder> {

    /**
     * Holders are added as they are bound and nothing here removes them; the scroll sync walks
     * this whole list.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList();
    private String mType;

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    private OnItemDataClickListener onItemDataClickListener;

    public interface OnItemDataClickListener {
        void onItemDataClick(int pos, SheetListContentBean data);

        /**
         * Has an empty default, so implementers need only onItemDataClick.
         */
        default void loadMore(RefreshLayout refreshlayout) {}
    }



    public DashSheetListContentAdapter() {
        // Starts with no data; items arrive later through the base adapter.
        super(R.layout.item_dash_sheet_list_content_layout, null);

    }


    @Override
    protected void convert(BaseViewHolder helper, SheetListContentBean item) {

        // Even positions get white and odd ones light grey, e.g. rows 0 and 2 white, row 1 grey.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView stockNameView = helper.getView(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView stockRecyclerView = helper.getView(R.id.stockRecyclerView);

        stockNameView.setText(item.getName());
        // Rank is the 1-based position: the first row shows 1.
        helper.setText(R.id.tv_ranking, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        // A new layout manager and inner adapter are built on every bind, from this item's own
        // list.
        stockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stockRecyclerView.setNestedScrollingEnabled(false);


        SheetListContentItemAdapter adapter = new SheetListContentItemAdapter(item.getList());

        stockNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
                }
            }
        });
        stockRecyclerView.setAdapter(adapter);

        // The contains check keeps a rebound holder from being added twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Other rows move to x = l, y = 0, so only horizontal offset is shared; the
                // sending row is skipped as it is already at l.
                for (BaseViewHolder mHolder : recyclerViewHolder) {
                    if (mHolder != helper) {
                        ((CustomizeScrollView) mHolder.getView(R.id.stockScrollView)).scrollTo(l, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.onScrollTo(l, t);
                    // Stored only while a header listener is set; otherwise getOffestX keeps its
                    // last value.
                    offestX = l;
                }
            }
        });
    }

    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    private int offestX;

    public int getOffestX() {
        return offestX;

    }

    public interface OnTabScrollViewListener {
        void onScrollTo(int x, int y);
    }

    private OnTabScrollViewListener onTabScrollViewListener;

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }
}
