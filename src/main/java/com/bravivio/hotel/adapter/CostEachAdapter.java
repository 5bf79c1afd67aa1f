/*
 * Lists per-restaurant cost details. Each row has a fixed rank and name column and a
 * sideways-scrolling strip of five cells: revenue, cost, planned cost rate, actual cost rate and
 * rate difference. Tapping any cell reports the row's restaurant id through the item data
 * listener. Bound rows are tracked, so scrolling one row moves all the others to the same x
 * offset. After that the tab listener is told and the offset is stored.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.timepicker.HotelTimePicker;
import com.bravivio.tt.retrofit.model.hotel.EachCostDetail;
import com.bravivio.tt.retrofit.model.hotel.FoundItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 各餐厅成本明细
 */
public class CostEachAdapter extends BaseQuickAdapter<EachCostDetail.Content, BaseViewHolder> {

    //recyclerView的view holder
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();

    /**
     * Starts as the day type from HotelTimePicker; setDateType replaces it.
     */
    private String dateType = HotelTimePicker.TYPE_DAY;

    //点击item里数据，回调
    public interface OnItemDataClickListener {
        void onItemDataClick(String restId);
    }

    /**
     * Latest x offset from a row scroll. It is written only while a tab listener is present.
     */
    private int offestX;

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public CostEachAdapter(List<EachCostDetail.Content> data) {
        super(R.layout.item_found_layout, data);
    }

    private OnItemDataClickListener onItemDataClickListener;

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, EachCostDetail.Content item) {
        // Even positions get white and odd positions the alternate color, which gives striped
        // rows.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView ranking = helper.getView(R.id.ranking);
        TextView name = helper.getView(R.id.name);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView mStockRecyclerView = helper.getView(R.id.stockRecyclerView);
        // Appending "" turns the order value into a String before it is displayed.
        ranking.setText(item.getOrder()+"");
        name.setText(item.getRestName());
        mStockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStockRecyclerView.setNestedScrollingEnabled(false);
        List<FoundItem> mList = new ArrayList<>();
        // The two money columns go through DecimalFormatUtils.addCommaDots2, and the two rate
        // columns get a % suffix; for example, a plan rate of 35 shows as "35%".
        mList.add(new FoundItem(DecimalFormatUtils.addCommaDots2(item.getRevenue()),false));
        mList.add(new FoundItem(DecimalFormatUtils.addCommaDots2(item.getCost()),false));
        mList.add(new FoundItem(item.getPlanCostRate()+"%", false));
        mList.add(new FoundItem(item.getCostRate()+"%", false));
        // The difference cell is the only one passed true, and its value is shown as given with no
        // % suffix.
        mList.add(new FoundItem(item.getDiffCostRate(), true));

        FoundItemAdapter foundItemAdapter = new FoundItemAdapter(mList);
        // Every cell in the row reports the same restaurant id, and the tapped position is
        // ignored.
        foundItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(item.getRestId());
                }
            }
        });
        mStockRecyclerView.setAdapter(foundItemAdapter);

        // Each holder joins the sync list once, no matter how often it is rebound.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldx, int oldy) {
                for (BaseViewHolder holder : recyclerViewHolder) {
                    if (holder != helper) {
                        // Other rows get the same x with y fixed at 0, and the scrolling row
                        // itself is skipped.
                        holder.getView(R.id.stockScrollView).scrollTo(scrollX, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    // The tab listener is told only after all other rows have been aligned.
                    onTabScrollViewListener.scrollTo(scrollX, scrollY);
                    offestX = scrollX;
                }
            }
        });
    }

    /**
     * Exposes the live list rather than a copy.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }


    public int getOffestX() {
        return offestX;
    }


    private OnTabScrollViewListener onTabScrollViewListener;

    public interface OnTabScrollViewListener {
        void scrollTo(int scrollX, int scrollY);
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }
}
