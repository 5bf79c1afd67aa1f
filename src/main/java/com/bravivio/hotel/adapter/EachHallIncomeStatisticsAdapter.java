/*
 * Formats one statistics cell per item by its type: a year-on-year percentage colored by its sign,
 * a yuan amount with comma grouping, or the raw value as text.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;

import java.util.List;

public class EachHallIncomeStatisticsAdapter extends BaseQuickAdapter<EachHallIncomeStatisticsBean, BaseViewHolder> {

    public static final int INCOME_YOY = 0;
    public static final int MONEY = 1;

    public EachHallIncomeStatisticsAdapter(List<EachHallIncomeStatisticsBean> list) {
        super(R.layout.item_sales_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EachHallIncomeStatisticsBean item) {
        int black = mContext.getResources().getColor(R.color.color_black_85);
        // The value must parse as a float, or parseFloat throws. Positive values get a plus sign
        // and the F2326E color, negatives get the FF06CD5F color, and zero is black: "3.5" shows
        // "+3.5%", "-2" shows "-2.0%" and "0" shows "0.0%".
        if (item.getType() == INCOME_YOY) {//同比
            float value = Float.parseFloat(item.getValue());
            String valueStr;
            int color;
            if (value == 0) {
                color = mContext.getResources().getColor(R.color.color_black_85);
                valueStr = value + "%";
            } else if (value > 0) {
                color = mContext.getResources().getColor(R.color.F2326E);
                valueStr = "+" + value + "%";
            } else {
                color = mContext.getResources().getColor(R.color.FF06CD5F);
                valueStr = value + "%";
            }
            helper.setTextColor(R.id.tabView, color);
            helper.setText(R.id.tabView, valueStr);
        } else if (item.getType() == MONEY) {
            // Each branch also sets the text color, since a recycled holder may still carry a
            // color from a percentage row.
            helper.setText(R.id.tabView, "￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));
            helper.setTextColor(R.id.tabView, black);
        } else {
            helper.setText(R.id.tabView, item.getValue());
            helper.setTextColor(R.id.tabView, black);
        }
    }
}
