/*
 * Builds a spreadsheet-like table in which each row shows a hotel name and room type beside a
 * horizontally scrolling strip of price cells. Every bound holder is remembered in a shared list.
 * When any row's CustomizeScrollView scrolls, every other remembered row is scrolled to the same x
 * so the columns stay aligned, and the tab listener receives the offset. A click on any price cell
 * is reported as a click on the whole row.
 */
package com.bravivio.hotel.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerSheetContentBean;

import java.util.ArrayList;
import java.util.List;

public class InComeManagerSheetContentAdapter extends BaseQuickAdapter<InComeManagerSheetContentBean, BaseViewHolder> {
    /**
     * Holds every holder bound so far, without duplicates; nothing in this class removes entries.
     * Scroll syncing walks this list.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Holds the last horizontal offset, recorded only while a tab listener is set.
     */
    private int offestX;
    /**
     * Read when a row is bound and passed to that row's new inner adapter, so a change reaches
     * only rows bound afterwards.
     */
    private int warningThresholdUnit = 0;

    public void setUnit(int warningThresholdUnit) {
        this.warningThresholdUnit = warningThresholdUnit;
    }

    private OnItemDataClickListener onItemDataClickListener;

    public InComeManagerSheetContentAdapter() {
        super(R.layout.item_income_manager_sheet_content_layout);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InComeManagerSheetContentBean item) {
        // Alternates white and f8f9fa backgrounds by adapter position; both branches set a colour,
        // so recycled rows never keep a stale stripe.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }

        helper.setText(R.id.tv_hotel_name, item.getHotelName());
        helper.setText(R.id.tv_room_type, item.getRoomType());

        CustomizeScrollView mStockScrollView = (CustomizeScrollView)
                helper.getView(R.id.stockScrollView);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.stockRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // A new inner adapter is created on every bind, so the price cells reflect the current
        // item and the current unit.
        InComeManagerSheetContentItemAdapter adapter = new InComeManagerSheetContentItemAdapter(warningThresholdUnit);
        adapter.setNewData(item.getPriceItemList());
        // A click on any cell reports the outer row's position and item, not the inner cell index.
        // The position is read at click time, so it follows later moves.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onItemDataClickListener != null) {
                onItemDataClickListener.onItemDataClick(helper.getAbsoluteAdapterPosition(), item);
            }
        });
        recyclerView.setAdapter(adapter);
        // The contains check keeps a recycled holder from being added twice, which would scroll it
        // more than once per event.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }
        // A new listener replaces the previous one on each bind, so the captured helper is always
        // the holder being bound.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {

            @Override
            public void onScroll(int x, int y, int oldx, int oldy) {
                // The loop skips the source holder so it is not scrolled onto itself. Only the
                // horizontal position is synced, and y is forced to 0.
                for (BaseViewHolder viewHolder : recyclerViewHolder) {
                    if (viewHolder != helper) {
                        ((CustomizeScrollView) viewHolder.getView(R.id.stockScrollView)).scrollTo(x, 0);
                    }
                }

                // offestX changes only inside this check, so without a tab listener it keeps its
                // earlier value.
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.onScrollTo(x, y);
                    offestX = x;
                }
            }
        });
    }

    /**
     * Returns the live list itself, so callers see, and can change, the set of synced holders.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return this.recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    public interface OnTabScrollViewListener {
        void onScrollTo(int affx, int affy);
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(int position, InComeManagerSheetContentBean item);
    }
}
