/*
 * Builds one table row per restaurant: a fixed name column plus a horizontally scrolling strip of
 * eight metric cells drawn by a nested RoomSalesItemAdapter. Every bound view holder is remembered
 * in recyclerViewHolder, and when one row's scroll view moves, all other remembered rows and an
 * optional header listener are scrolled to the same X, which keeps the columns aligned. Taps on
 * the name or on any cell report the restaurant id and position, except on the "合计" total row.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.RestDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅格式字段适配器
 *
 */


public class RestDetailAdapter extends BaseQuickAdapter<RestDetail.Content, BaseViewHolder> {

    /**
     * Holds each distinct view holder ever bound; entries are added in convert and never removed
     * here, so the list grows with the holders created, not with the rows.
     */
    private  List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();

    private OnItemDataClickListener onItemDataClickListener;

    public interface OnItemDataClickListener {
        void onItemDataClick(String stockCode, int position);
    }

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }
    private String mType;
    public RestDetailAdapter(@Nullable List<RestDetail.Content> data) {
        super(R.layout.item_sales_layout, data);
    }

    /**
     * Last horizontal offset seen while a tab listener was set; it stays 0 if none is set.
     */
    private int offestX;

    @Override
    protected void convert(BaseViewHolder helper, RestDetail.Content item) {
        // Stripes rows by position, even rows white and odd rows f8f9fa; the total-row check below
        // may override this.
        helper.setBackgroundColor(R.id.future_root,(helper.getAdapterPosition() % 2)==0? mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.f8f9fa));

        TextView stockName = helper.getView(R.id.stockName);//名称
        CustomizeScrollView mStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView mStockRecyclerView = helper.getView(R.id.stockRecyclerView);

        stockName.setText(item.getRestName());//餐厅名称

        // Calls equals on the name, so getRestName must not be null here.
        if (item.getRestName().equals("合计")){
            helper.setBackgroundColor(R.id.future_root,mContext.getResources().getColor(R.color.F5F4EE));//合计背景颜色
            stockName.setTextColor(ColorUtils.getColor(R.color.black));
            stockName.setTextScaleX(1.1f);
        }else {//不是合计的条件
            stockName.setTextColor(ColorUtils.getColor(R.color.FF948047));
            stockName.setTextScaleX(1.0f);
        }

        mStockRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
           mStockRecyclerView.setNestedScrollingEnabled(false);
        // The order of the cells fixes the column order: revenue, guests, average cost,
        // attendance, open rate, shifts, attendance count, GDP per head; the second argument is 1
        // or -1 for each column.
        List<EachHallIncomeStatisticsBean> bean = new ArrayList<>();
        bean.add(new EachHallIncomeStatisticsBean(item.getDayRevenue() + "", 1));//餐厅营收
        bean.add(new EachHallIncomeStatisticsBean(item.getDayGuest() + "", -1));//用餐人数
        bean.add(new EachHallIncomeStatisticsBean(item.getAvgCost() + "",  1));//平均消费
        bean.add(new EachHallIncomeStatisticsBean(item.getAttendance() + "%", -1));//出勤率
        bean.add(new EachHallIncomeStatisticsBean(item.getOpenRate()+ "%", -1)); //开台率

        bean.add(new EachHallIncomeStatisticsBean(item.getDutyNumber(), -1));//班次
        bean.add(new EachHallIncomeStatisticsBean(item.getAttendanceNumber(), -1));//出勤人数
        bean.add(new EachHallIncomeStatisticsBean(item.getPreCapitalGdp(), 1));  //人均GDP


        RoomSalesItemAdapter roomSalesItemAdapter = new RoomSalesItemAdapter(bean);

       //餐厅名称的点击事件
        stockName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDataClickListener != null)
                    if (!TextUtils.equals("合计",item.getRestName())){
                        onItemDataClickListener.onItemDataClick(item.getRestId(), helper.getAbsoluteAdapterPosition());
                    }
            }
        });
            //样式的点击事件
        roomSalesItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemDataClickListener != null)
                    if (!TextUtils.equals("合计",item.getRestName())){
                        onItemDataClickListener.onItemDataClick(item.getRestId(), helper.getAbsoluteAdapterPosition());
                    }
            }
        });
        mStockRecyclerView.setAdapter(roomSalesItemAdapter);
        // The contains check keeps a rebound holder from being registered twice.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        mStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {

            @Override
            public void onScroll(int scrollX, int scrollY, int oldx, int oldy) {
                //同步其他行的横向滚动
                for (BaseViewHolder stockViewHolder : recyclerViewHolder) {
                    if (stockViewHolder != helper ) {
                        stockViewHolder.getView(R.id.stockScrollView).scrollTo(scrollX, 0);
                    }
                }
                // Passes both offsets to the header so it can follow the rows.
                if (onTabScrollViewListener!=null){
                    onTabScrollViewListener.scrollTo(scrollX,scrollY);
                    offestX = scrollX;
                }
            }
        });
    }

    /**
     * Returns the live list, so callers can scroll every bound row, for example to align the rows
     * with the header.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }
    public int getOffestX() {
        return offestX;
    }
    //滑动回调
    public interface OnTabScrollViewListener{
        void scrollTo(int l, int t);
    }
    private OnTabScrollViewListener onTabScrollViewListener;

    public void setOnTabScrollViewListener(OnTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }
}
