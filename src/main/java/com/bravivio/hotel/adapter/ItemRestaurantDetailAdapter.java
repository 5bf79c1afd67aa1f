/*
 * Renders restaurant detail rows in item_sales_layout as a weighted name cell plus a horizontally
 * scrolling strip whose cells depend on mType. "incomeDetail" yields five cells (revenue, guest,
 * avgCost, lastPeriodRate, preCapitalGdp) and "mealDetails" yields six (containerGuest, guest,
 * attendance, totalTable, openTable, openRate); any other type leaves the strip empty. Tapping the
 * name or any cell either opens a banquet popup or reports the row to OnItemDataClickListener.
 * Every bound holder is kept, and a horizontal scroll on one row is copied to all the others and
 * forwarded to the tab listener.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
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
import com.bravivio.tt.retrofit.model.hotel.RestaurantDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ItemRestaurantDetailAdapter extends BaseQuickAdapter<RestaurantDetailBean.ContentDTO, BaseViewHolder> {
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();
    private ItemRestaurantDetailAdapter.OnTabScrollViewListener onTabScrollViewListener;
    private OnItemDataClickListener onItemDataClickListener;
    /**
     * Compared exactly with TextUtils.equals; null or any other value gives rows with no value
     * cells.
     */
    private String mType; // incomeDetail or mealDetails
    private String showTime;
    private String beginTime;
    private String endTime;
    private String dateType;
    private int offestX;

    private int mStockNameWeight = 2; //股票名称的宽度

    public ItemRestaurantDetailAdapter(String type, int weight) {
        super(R.layout.item_sales_layout);
        this.mType = type;
        mStockNameWeight = weight;
    }

    /**
     * mStockNameWeight stays 2 and showTime null here.
     */
    public ItemRestaurantDetailAdapter(String type, String start, String end, String dateType) {
        super(R.layout.item_sales_layout);
        this.mType = type;
        this.beginTime = start;
        this.endTime = end;
        this.dateType = dateType;
    }

    /**
     * The click listeners read these fields when tapped, not when bound, so new dates reach the
     * banquet popup of rows already on screen.
     */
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
    protected void convert(BaseViewHolder helper, RestaurantDetailBean.ContentDTO item) {
        int position = helper.getAdapterPosition();
        // Even positions are white and odd positions f8f9fa; the total row below overrides this.
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        TextView stockName = helper.getView(R.id.stockName);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stockName.getLayoutParams();
        // Setting the same params again is what makes the new weight take effect in layout.
        layoutParams.weight = mStockNameWeight;
        stockName.setLayoutParams(layoutParams);
        //horizontalScrollview
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView recyclerView = helper.getView(R.id.stockRecyclerView);
        stockName.setText(item.getRestName());
        // The else branch restores the color and scale that a recycled holder may have kept from a
        // total row.
        if (item.getRestName().equals("合计")) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.F5F4EE));
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
        } else {
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1.0f);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<EachHallIncomeStatisticsBean> items = new ArrayList<>();
        // There are two separate checks, but mType can match at most one, so the strip has five,
        // six or zero cells.
        if (TextUtils.equals(mType, "incomeDetail")) {
            items.add(new EachHallIncomeStatisticsBean(item.getRevenue() + "", 1));
            items.add(new EachHallIncomeStatisticsBean(item.getGuest() + "", -1));
            items.add(new EachHallIncomeStatisticsBean(item.getAvgCost() + "", 1));
            items.add(new EachHallIncomeStatisticsBean(item.getLastPeriodRate() + "", 0));
            items.add(new EachHallIncomeStatisticsBean(item.getPreCapitalGdp() + "", 1));
        }
        if (TextUtils.equals(mType, "mealDetails")) {
            items.add(new EachHallIncomeStatisticsBean(item.getContainerGuest() + "", -1));
            items.add(new EachHallIncomeStatisticsBean(item.getGuest() + "", -1));
            // Percent signs are appended here, so 85 shows as "85%".
            items.add(new EachHallIncomeStatisticsBean(item.getAttendance() + "%", -1));
            items.add(new EachHallIncomeStatisticsBean(item.getTotalTable()+"", -1));
            items.add(new EachHallIncomeStatisticsBean(item.getOpenTable()+"", -1));
            items.add(new EachHallIncomeStatisticsBean(item.getOpenRate()+"%", -1));
        }

        EachHallIncomeStatisticsAdapter adapter = new EachHallIncomeStatisticsAdapter(items);
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener check comes first, so without a listener even the banquet popup
                // does not open.
                if (onItemDataClickListener == null) {
                    return;
                }
                // Only the row named "宴会" with a non-null child list opens the popup; a banquet
                // row without children falls through to the restId check.
                if (TextUtils.equals(item.getRestName(), "宴会") && item.getChildRestComplex() != null) {
                    showBanquetDetailDialog(item.getChildRestComplex(), mType, beginTime, endTime, dateType, showTime);
                    return;
                }
                if (item.getRestId() == null) {
                    return;
                }
                // restId is turned into text, so 12 is reported as "12" together with deptId and
                // the name.
                onItemDataClickListener.onItemDataClick(String.valueOf(item.getRestId()), item.getDeptId(), item.getRestName());
            }
        });

        // Uses the same decision chain as the name click, so every cell behaves alike whichever
        // index is tapped.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int i) {
                if (onItemDataClickListener == null) {
                    return;
                }
                if (TextUtils.equals(item.getRestName(), "宴会") && item.getChildRestComplex() != null) {
                    showBanquetDetailDialog(item.getChildRestComplex(), mType, beginTime, endTime, dateType, showTime);
                    return;
                }
                if (item.getRestId() == null) {
                    return;
                }
                onItemDataClickListener.onItemDataClick(String.valueOf(item.getRestId()), item.getDeptId(), item.getRestName());
            }
        });
        recyclerView.setAdapter(adapter);

        // Added once per distinct holder so the scroll loop below reaches each row one time.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }
        // Scrolling this row to x=120 scrolls every other kept row to (120, 0); offestX follows
        // only while a tab listener is set.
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
     * Returns the live list, not a copy.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }

    public int getOffestX() {
        return offestX;
    }

    public interface OnItemDataClickListener {
        void onItemDataClick(String restId, int deptId, String restName);
    }

    public interface OnTabScrollViewListener {
        void onScrollTo(int l, int t);
    }

    public void setOnTabScrollViewListener(ItemRestaurantDetailAdapter.OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    /**
     * 宴会详情弹框
     */
    private void showBanquetDetailDialog(List<RestaurantDetailBean.ContentDTO.ChildRestComplex> item, String type, String beginTime, String endTime, String dateType, String showTime) {
        // Pops BanquetDetailIncomeDialog on the top activity with the child list, type and the
        // date values read at tap time.
        new XPopup.Builder(ActivityUtils.getTopActivity())
                .asCustom(new BanquetDetailIncomeDialog(ActivityUtils.getTopActivity(), item, type, beginTime, endTime, dateType, showTime))
                .show();
    }
}
