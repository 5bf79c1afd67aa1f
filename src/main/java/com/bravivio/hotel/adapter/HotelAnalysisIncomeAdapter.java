/*
 * Lists income items with name, value and rate on alternating white and light gray backgrounds.
 * The title block is toggled by position so that only the first row differs from the rest, acting
 * as the list header.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.ChartDescCommonBean;

public class HotelAnalysisIncomeAdapter extends BaseQuickAdapter<ChartDescCommonBean, BaseViewHolder> {

    public HotelAnalysisIncomeAdapter() {
        // No data is passed in, so items must be supplied later through the base adapter.
        super(R.layout.item_hotel_overview_yesterday_statistics_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChartDescCommonBean item) {
        LogUtils.w("HotelOverviewYesterdayStatisticsAdapter convert item = " + item.toString());
        if (helper.getAbsoluteAdapterPosition() == 0) {
            helper.setGone(R.id.adapter_root_title, true);
        } else {
            helper.setGone(R.id.adapter_root_title, false);
        }

        helper.setText(R.id.tv_project_name, item.getName())
                .setText(R.id.tv_income, item.getValue())
                .setText(R.id.tv_proportion, item.getRate() + "%");

        // Even positions are white and odd positions are f8f9fa, counting from 0.
        helper.setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
    }
}
