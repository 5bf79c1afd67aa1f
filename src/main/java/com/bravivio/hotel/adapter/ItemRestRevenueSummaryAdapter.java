/*
 * Renders each revenue summary row as a name cell beside a horizontally scrolling strip of two
 * value cells, revenue then percentage, inside item_sales_layout. Every holder that convert binds
 * is kept in recyclerViewHolder. When any row's CustomizeScrollView scrolls, the same horizontal
 * offset is applied to every other kept row, so the value columns move together. The offset is
 * also passed to the optional OnTabScrollViewListener and stored in offestX. updateSelectTime only
 * overwrites the stored date fields and rebinds nothing.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.BanquetDetailIncomeDialog;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.RestRevenueSummaryBean;
import com.bravivio.tt.retrofit.model.hotel.RestaurantDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ItemRestRevenueSummaryAdapter extends BaseQuickAdapter<RestRevenueSummaryBean.ContentDTO, BaseViewHolder> {
    /**
     * Holders already bound; convert adds each one once, and nothing in this class removes
     * entries, so recycled holders stay here and keep being scrolled.
     */
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private ItemRestRevenueSummaryAdapter.OnTabScrollViewListener onTabScrollViewListener;
    private OnItemDataClickListener onItemDataClickListener;
    private String showTime;
    private String beginTime;
    private String endTime;
    private String dateType;
    /**
     * Last horizontal offset from a row scroll; it is set only while a tab listener is registered
     * and otherwise keeps its previous value, 0 at start.
     */
    private int offestX;

    private int mStockNameWeight = 2; //股票名称的宽度

    public ItemRestRevenueSummaryAdapter(int weight) {
        super(R.layout.item_sales_layout);
        mStockNameWeight = weight;
    }

    /**
     * Leaves mStockNameWeight at 2 and showTime null until updateSelectTime runs.
     */
    public ItemRestRevenueSummaryAdapter(String start, String end, String type) {
        super(R.layout.item_sales_layout);
        this.beginTime = start;
        this.endTime = end;
        this.dateType = type;
    }

    public void updateSelectTime(String start, String end, String type, String show) {
        this.beginTime = start;
        this.endTime = end;
        this.dateType = type;
        this.showTime = show;
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RestRevenueSummaryBean.ContentDTO item) {
        // Zebra striping by position parity: row 4 gets white, row 5 gets f8f9fa.
        int position = helper.getAdapterPosition();
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView stockName = helper.getView(R.id.stockName);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stockName.getLayoutParams();
        // Assigning the weight alone does not relayout the view; passing the same params back
        // through setLayoutParams requests the new layout.
        layoutParams.weight = mStockNameWeight;
        stockName.setLayoutParams(layoutParams);
        //horizontalScrollview
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView recyclerView = helper.getView(R.id.stockRecyclerView);
        stockName.setText(item.getRestName());
        // The total row's color is set after the zebra color so it overrides it; the else branch
        // resets text color and scale because a recycled holder may still carry the total row's
        // styling.
        if (item.getRestName().equals("合计")) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
        } else {
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1.0f);
        }
        // A new layout manager and value adapter are built on every bind; nested scrolling is off
        // so the inner list does not pass its scrolls up to the outer list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<EachHallIncomeStatisticsBean> items = new ArrayList<>();
        // List order is the left-to-right cell order in the strip.
        items.add(new EachHallIncomeStatisticsBean(item.getRevenue() + "", 1));
        items.add(new EachHallIncomeStatisticsBean(item.getPercentage() + "", 0));

        RestRevenueItemAdapter adapter = new RestRevenueItemAdapter(items);
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDataClickListener == null) {
                    return;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemDataClickListener == null) {
                    return;
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Rebinding the same holder must not add it twice, or the scroll loop would visit it
        // twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }
        // Replaces any listener from an earlier bind of this holder. Example: scrolling this row
        // to x=120 calls scrollTo(120, 0) on every other kept row, with the vertical offset always
        // forced to 0.
        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                for (BaseViewHolder mHolder : recyclerViewHolder) {
                    if (mHolder != helper) {
                        CustomizeScrollView scrollView = mHolder.getView(R.id.stockScrollView);
                        scrollView.scrollTo(l, 0);
                    }
                }

                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.onScrollTo(l, t);
                    offestX = l;
                }
            }
        });
    }

    /**
     * Returns the field itself, so a caller sees later additions, and any change the caller makes
     * affects scroll syncing.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }


    public interface OnTabScrollViewListener {
        void onScrollTo(int l, int t);
    }

    public void setOnTabScrollViewListener(ItemRestRevenueSummaryAdapter.OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(String restId, int deptId, String restName);
    }

    /**
     * 宴会详情弹框
     */
    private void showBanquetDetailDialog(List<RestaurantDetailBean.ContentDTO.ChildRestComplex> item, String type, String beginTime, String endTime, String dateType, String showTime) {
        // Shows BanquetDetailIncomeDialog through XPopup on the current top activity, using the
        // passed values rather than the stored fields.
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .asCustom(new BanquetDetailIncomeDialog(ActivityUtils.getTopActivity(), item, type, beginTime, endTime, dateType, showTime))
                .show();
    }

}
