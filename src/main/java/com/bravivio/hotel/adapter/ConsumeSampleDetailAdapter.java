/*
 * Binds one row per product sample in a table with a fixed left column and right columns that
 * scroll sideways. Each row shows the product start date and product name. It then shows six
 * plain-text cells in a horizontal inner list: customer requirement, efficacy category, sales
 * channel, expected sample date, leader and engineer, rendered by ConsumeSampleItemAdapter. Rows
 * register themselves when bound. A scroll in any row drags every other registered row to the same
 * x offset and reports that offset to the tab listener, and the offset is then stored.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;
import com.bravivio.tt.retrofit.model.hotel.CustomerSampleBean;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 样品详情
 */
public class ConsumeSampleDetailAdapter extends BaseQuickAdapter<CustomerSampleBean.ContentDTO, BaseViewHolder> {


    //recyclerView的view holder
    private List<BaseViewHolder> recyclerViewHolder = new ArrayList<>();

    private String mType;

    //点击item里数据，回调
    public interface OnItemDataClickListener {
        void onItemDataClick(String orderId, int position);
    }

    /**
     * Latest x offset from a row scroll. It stays unchanged while no tab listener is set.
     */
    private int offestX;

    /**
     * Receives each row scroll after the other rows have been moved to the same x offset.
     */
    public interface OnConsumeSampleTabScrollViewListener {
        void onConsumeSampleScrollTo(int scrollX, int scrollY);
    }

    private OnConsumeSampleTabScrollViewListener onTabScrollViewListener;


    public void setOnTabScrollViewListener(OnConsumeSampleTabScrollViewListener onTabScrollViewListener) {
        this.onTabScrollViewListener = onTabScrollViewListener;
    }

    private OnItemDataClickListener onItemDataClickListener;

    public void setOnItemDataClickListener(OnItemDataClickListener onItemDataClickListener) {
        this.onItemDataClickListener = onItemDataClickListener;
    }

    public ConsumeSampleDetailAdapter(List<CustomerSampleBean.ContentDTO> data) {
        super(R.layout.item_consume_sample_detail_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerSampleBean.ContentDTO item) {
        // Even adapter positions get white and odd ones the alternate color, for example rows 0
        // and 2 white and row 1 alternate.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.future_root, mContext.getResources().getColor(R.color.f8f9fa));
        }
        helper.setText(R.id.time, item.getProductStartDate());

        TextView mRestName = helper.getView(R.id.stockName);
        mRestName.setText(item.getProductName());
        CustomizeScrollView moonCakeStockScrollView = helper.getView(R.id.stockScrollView);
        RecyclerView recyclerView = helper.getView(R.id.stockRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        List<EachHallIncomeStatisticsBean> mList = new ArrayList<>();
        // All six cells use type -1, so ConsumeSampleItemAdapter prints each one as plain text, or
        // "--" when it is empty or the text "null".
        mList.add(new EachHallIncomeStatisticsBean(item.getCustomerRequirement(), -1));
        mList.add(new EachHallIncomeStatisticsBean(item.getEfficacyCategory(), -1));
        mList.add(new EachHallIncomeStatisticsBean(item.getSalesChannel(), -1));
        mList.add(new EachHallIncomeStatisticsBean(item.getExpectedSampleDate(), -1));
        mList.add(new EachHallIncomeStatisticsBean(item.getLeader(), -1));
        mList.add(new EachHallIncomeStatisticsBean(item.getEngineerName(), -1));

        // A new inner adapter is built per bind, so a recycled row never keeps the previous
        // sample's cells.
        ConsumeSampleItemAdapter adapter = new ConsumeSampleItemAdapter(mList);

        mRestName.setOnClickListener(view -> {

        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(adapter);


        // The contains check keeps each holder in the list once, however often it is rebound.
        if (!recyclerViewHolder.contains(helper)) {
            recyclerViewHolder.add(helper);
        }

        moonCakeStockScrollView.setViewListener(new CustomizeScrollView.OnScrollViewListener() {
            @Override
            public void onScroll(int scrollX, int scrollY, int oldx, int oldy) {
                for (BaseViewHolder holder : recyclerViewHolder) {
                    if (holder != helper) {
                        // The vertical offset is forced to 0 and only the horizontal position is
                        // shared. The row that started the scroll is skipped.
                        holder.getView(R.id.stockScrollView).scrollTo(scrollX, 0);
                    }
                }
                if (onTabScrollViewListener != null) {
                    onTabScrollViewListener.onConsumeSampleScrollTo(scrollX, scrollY);
                    offestX = scrollX;
                }
            }
        });
    }

    /**
     * Returns the tracked list itself, so any change a caller makes to it affects the sync loop.
     */
    public List<BaseViewHolder> getRecyclerViewHolder() {
        return recyclerViewHolder;
    }


    /**
     * Returns the stored offset, which stays 0 until a row scroll happens while a tab listener is
     * set.
     */
    public int getOffestX() {
        return offestX;
    }


}
