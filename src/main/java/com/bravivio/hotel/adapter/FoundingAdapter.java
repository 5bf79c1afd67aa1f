/*
 * Builds a ranked income table in which rank and name stay fixed and the metrics sit in a nested
 * horizontal RecyclerView inside a CustomizeScrollView. refreshTotal sums revenue and guests over
 * the whole data list, and only the last row passes these totals to its FoundItemAdapter. Every
 * bound holder is kept in recyclerViewHolder, so a horizontal scroll in one row is copied to all
 * the others and reported to the header listener, which keeps the columns aligned. Replacing data
 * through refreshDatas keeps the totals in step with the rows. setDateType must be called before
 * binding to decide whether the finish-rate column appears.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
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
import com.bravivio.tt.retrofit.model.hotel.FoundItem;
import com.bravivio.tt.retrofit.model.hotel.IncomeRank;

import java.util.ArrayList;
import java.util.List;

public class FoundingAdapter extends BaseQuickAdapter<IncomeRank.Content, BaseViewHolder> {
    /**
     * Holds holders only once each, for scroll syncing; nothing in this class ever removes or
     * clears them.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Last synced horizontal offset. It is only updated when a tab listener is set, and the host
     * can read it through getOffestX.
     */
    private int offestX;
    private String dateType = HotelTimePicker.TYPE_DAY;
    private OnItemDataClickListener onItemDataClickListener;

    private float totalIncome;
    private int totalPersonNum;
    private float totalPersonAvgConsume;

    /**
     * Points to the same list handed to the base adapter, so the totals are computed over exactly
     * the rows shown.
     */
    private List<IncomeRank.Content> mData;

    public FoundingAdapter(List<IncomeRank.Content> data) {
        super(R.layout.item_found_layout, data);
        mData = data;
        refreshTotal();
    }

    /**
     * Example: revenues "100" and "50.5" with 3 and 2 guests give totalIncome 150.5,
     * totalPersonNum 5 and an average of 30.1. An empty revenue is skipped while its guests still
     * count, and a revenue Float.parseFloat cannot read throws NumberFormatException.
     */
    private void refreshTotal() {
        totalIncome = 0.0f;
        totalPersonNum = 0;
        totalPersonAvgConsume = 0.0f;

        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                IncomeRank.Content content = mData.get(i);
                if (!TextUtils.isEmpty(content.getRevenue())) {
                    totalIncome += Float.parseFloat(content.getRevenue());
                }
                totalPersonNum += content.getGuest();
            }

            // Without the guard, zero guests would give a float NaN or Infinity average.
            if (totalPersonNum > 0) {
                totalPersonAvgConsume = totalIncome / totalPersonNum;
            } else {
                totalPersonAvgConsume = 0.0f;
            }
        }
    }

    /**
     * The totals are recomputed before setNewData so that the rebind of the last row already sees
     * the new values.
     */
    public void refreshDatas(List<IncomeRank.Content> data) {
        this.mData = data;
        refreshTotal();
        setNewData(mData);
    }

    /**
     * Nothing is redrawn here, so only rows bound after this call use the new date type.
     */
    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeRank.Content item) {
        //set item bg color
        helper.setBackgroundColor(R.id.future_root, helper.getAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));

        //总计
        TextView tv_total_title = helper.getView(R.id.tv_total_title);
        // Hidden first because of recycling, so only the last position shows the total title.
        tv_total_title.setVisibility(View.GONE);
        if (helper.getAbsoluteAdapterPosition() == getData().size() - 1) {
            tv_total_title.setVisibility(View.VISIBLE);
        }

        TextView ranking = helper.getView(R.id.ranking);
        TextView name = helper.getView(R.id.name);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView mStockRecyclerView = helper.getView(R.id.stockRecyclerView);
        ranking.setText(item.getOrder() + "");
        name.setText(item.getName());
        // A new layout manager and inner adapter are created on every bind.
        mStockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStockRecyclerView.setNestedScrollingEnabled(false);
        // Cells are in a fixed order: revenue, guests, average cost, period-over-period rate, and
        // then the finish rate except for the day and "other" date types. Positions 0 to 2 must
        // stay in this order because FoundItemAdapter places the totals by position.
        List<FoundItem> dataList = new ArrayList<FoundItem>();
        if (!TextUtils.isEmpty(item.getRevenue())) {
            dataList.add(new FoundItem("¥" + DecimalFormatUtils.addCommaDots2(item.getRevenue()), false)); //取值有逗号 这里要处理
        } else {
            dataList.add(new FoundItem("¥0", false));
        }
        dataList.add(new FoundItem(item.getGuest() + "", false));

        if (!TextUtils.isEmpty(item.getAvgCost())) {
            dataList.add(new FoundItem("¥" + DecimalFormatUtils.addCommaDots2(item.getAvgCost()), false));  //取值有逗号 这里要处理
        } else {
            dataList.add(new FoundItem("¥0", false));
        }

        // The true flag makes this a rate cell, so FoundItemAdapter colors it and adds "+" to
        // positive values.
        dataList.add(new FoundItem(item.getLastPeriodRate(), true));

        if (!dateType.equals(HotelTimePicker.TYPE_DAY) && !dateType.equals(HotelTimePicker.TYPE_OTHER)) {
            dataList.add(new FoundItem(item.getFinishRate() + "%", false));
        }


        FoundItemAdapter foundItemAdapter = new FoundItemAdapter(dataList);
        // A tap on any cell reports the whole row's restId and name, not which metric was tapped.
        foundItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (onItemDataClickListener != null) {
                    onItemDataClickListener.onItemDataClick(item.getRestId(), item.getName());
                }
            }
        });
        mStockRecyclerView.setAdapter(foundItemAdapter);

        // Must come after setAdapter-side creation of the inner adapter. setTotal triggers its own
        // redraw, so the total line appears on the last row only.
        if (helper.getAbsoluteAdapterPosition() == getData().size() - 1)
            foundItemAdapter.setTotal(totalIncome, totalPersonNum, totalPersonAvgConsume);

        // The holder is registered so that the scroll listeners of other rows can move it.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        //通过自定义滚动控件的监听回调，同时控制多个滚动控件的滚动
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Every other registered row is scrolled to the same x, and y is fixed at 0
                // because only horizontal scrolling is synced.
                for (BaseViewHolder holder : recyclerViewHolder) {
                    if (holder != helper) {
                        CustomizeScrollView otherScrollView = holder.getView(R.id.stockScrollView);
                        otherScrollView.scrollTo(scrollX, 0);
                    }
                }
                if (null != onTabScrollViewListener) {
                    onTabScrollViewListener.scrollTo(scrollX, scrollY);
                    offestX = scrollX;
                }
            }
        });


    }

    /**
     * Exposed so the host can scroll every row, for example to match the header offset.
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

    public interface OnItemDataClickListener {
        void onItemDataClick(String restId, String name);
    }


}
