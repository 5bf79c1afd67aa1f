/*
 * Shows one row per team with a fixed name column and a horizontally scrollable strip of six
 * metric cells, and keeps every row's strip scrolled together. Each bind builds a new
 * ClassGroupSummaryItemAdapter for the strip, records the holder in recyclerViewHolder and
 * installs a scroll listener. That listener copies this strip's horizontal offset to each other
 * recorded holder and forwards it to an optional tab listener so a header can follow. Callers read
 * the last offset through getOffestX and the recorded holders through getRecyclerViewHolder.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.hotel.ClassGroupSummary;
import com.bravivio.tt.retrofit.model.hotel.ClassGroupSummaryItemBean;

import java.util.ArrayList;
import java.util.List;

public class ClassGroupSummaryAdapter extends BaseQuickAdapter<ClassGroupSummary.ContentDTO, BaseViewHolder> {
    private OnItemDataClickListener onItemDataClickListener;
    /**
     * Every holder bound so far, without duplicates; the scroll sync walks this list, and nothing
     * here removes a holder from it.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private String mType;
    private OnTabScrollViewListener onTabScrollViewListener;
    /**
     * Last horizontal offset reported by any row's strip; it is updated only while a tab listener
     * is set.
     */
    private int offestX;

    public ClassGroupSummaryAdapter(List<ClassGroupSummary.ContentDTO> data) {
        super(R.layout.item_sales_layout, data);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassGroupSummary.ContentDTO item) {
        // Stripes by adapter position, white for even positions; the fixed-label row below
        // overrides this background.
        helper.setBackgroundColor(R.id.future_root, (helper.getAdapterPosition() % 2) == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
        TextView stockName = helper.getView(R.id.stockName);
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView stockRecyclerView = helper.getView(R.id.stockRecyclerView);
        stockName.setText(item.getTeam());
        // The row whose team equals this fixed label gets its own background, black text and a
        // slightly widened font; the else branch resets color and scale because recycled holders
        // may still carry them. A null team throws here.
        if (item.getTeam().equals("合计")) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
        } else {
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1f);

        }
        // A new layout manager and adapter on each bind replace whatever a recycled holder was
        // showing.
        stockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        stockRecyclerView.setNestedScrollingEnabled(false);

        // Cells go in this fixed column order; values are concatenated with "" so a null becomes
        // the text "null", which the item adapter renders as "--". Type 1 is money, 2 percentage,
        // -1 plain, and true marks a signed change: a chain ratio of 3.5 becomes "3.5" shown as a
        // signed percentage. The percentage cell uses type 2 with false plus a literal "%", so it
        // is shown as given.
        List<ClassGroupSummaryItemBean> mData = new ArrayList<>();
        mData.add(new ClassGroupSummaryItemBean(item.getRevenue() + "", 1, false));
        mData.add(new ClassGroupSummaryItemBean(item.getPercentage() + "%", 2, false));
        mData.add(new ClassGroupSummaryItemBean(item.getAttendance() + "", -1, false));
        mData.add(new ClassGroupSummaryItemBean(item.getPreCapitalGdp() + "", 1, false));
        mData.add(new ClassGroupSummaryItemBean(item.getRevenueChainRatio() + "", 2, true));
        mData.add(new ClassGroupSummaryItemBean(item.getRevenueYearOnYear() + "", 2, true));


        ClassGroupSummaryItemAdapter classGroupSummaryItemAdapter = new ClassGroupSummaryItemAdapter(mData);
        stockRecyclerView.setAdapter(classGroupSummaryItemAdapter);
        if (!recyclerViewHolder.contains(helper))
            recyclerViewHolder.add(helper);

        // Setting the listener on every bind replaces the previous one, so the captured helper
        // always matches the holder being bound.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {

                // Keep the other rows' scroll views in sync with this one
                for (BaseViewHolder mBaseViewHolder : recyclerViewHolder) {
                    // Skips the strip that produced the scroll; the others move to the same x with
                    // y held at 0.
                    if (mBaseViewHolder != helper) {
                        CustomizeScrollView otherScrollView = mBaseViewHolder.getView(R.id.stockScrollView);
                        otherScrollView.scrollTo(l, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.scrollTo(l, t);
                    offestX = l;
                }

            }
        });

    }

    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(String projectId,int type);
    }

    public interface OnTabScrollViewListener {
        void scrollTo(int l, int t);
    }
}
