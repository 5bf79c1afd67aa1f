/*
 * Renders revenue rows for the overview screen. Each row shows a project name, its value with
 * thousands separators, and that value's share of the row's total as a percentage. Row position
 * drives the layout: the title block is toggled for the first row against all later rows, and rows
 * alternate background colours.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.PieContent;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HotelOverviewYesterdayStatisticsAdapter extends BaseQuickAdapter<PieContent, BaseViewHolder> {


    public HotelOverviewYesterdayStatisticsAdapter() {
        super(R.layout.item_hotel_overview_yesterday_statistics_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PieContent item) {
        LogUtils.w("HotelOverviewYesterdayStatisticsAdapter convert item = " + item.toString());
        // Both branches set the title's visibility, so a recycled holder never keeps the state of
        // the row it last showed.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.setGone(R.id.adapter_root_title, true);
        } else {
            holder.setGone(R.id.adapter_root_title, false);
        }
        holder.setText(R.id.tv_project_name, item.getName());
        holder.setText(R.id.tv_income, " ¥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));

        // Even absolute positions get white and odd ones get the f8f9fa colour, which produces
        // striped rows.
        if (holder.getAbsoluteAdapterPosition() % 2 == 0) {
            holder.setBackgroundColor(R.id.adapter_root, mContext.getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.adapter_root, mContext.getResources().getColor(R.color.f8f9fa));
        }

        //当前值除以总值
        BigDecimal currentValue = new BigDecimal(item.getTotal());
        // compareTo is used instead of equals because BigDecimal.equals is scale-sensitive, so
        // 0.00 would not equal ZERO. A zero total would make divide throw ArithmeticException, so
        // the placeholder is shown instead.
        if (currentValue.compareTo(BigDecimal.ZERO) == 0) {
            holder.setText(R.id.tv_proportion, "--%");
        } else {
            // The ratio is rounded to four decimals first and then scaled by 100 to two decimals.
            // For example, value 1 over total 3 gives 0.3333, then 33.3300, shown as 33.33%.
            BigDecimal result = new BigDecimal(item.getValue()).divide(currentValue, 4, RoundingMode.HALF_UP);
            String resultString = result.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP).toPlainString();
            holder.setText(R.id.tv_proportion, resultString + "%");
        }

    }
}
