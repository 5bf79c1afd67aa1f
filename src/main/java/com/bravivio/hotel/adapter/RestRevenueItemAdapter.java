/*
 * Formats one figure per row for hall revenue statistics, choosing the format by the bean's type:
 * a percentage, a yen amount with comma grouping, or the raw value text.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;

import java.util.List;

public class RestRevenueItemAdapter extends BaseQuickAdapter<EachHallIncomeStatisticsBean, BaseViewHolder> {

    /**
     * These type codes are compared with getType() in convert; any other code shows the value
     * unformatted.
     */
    public static final int INCOME_YOY = 0;
    public static final int MONEY = 1;

    public RestRevenueItemAdapter(List<EachHallIncomeStatisticsBean> list) {
        super(R.layout.item_sales_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EachHallIncomeStatisticsBean item) {
        // All three branches apply this same neutral color. Only the text format differs between
        // them.
        int textColor = mContext.getResources().getColor(R.color.color_black_85);

        LogUtils.w("RestRevenueItemAdapter2: " + item.toString());

        if (item.getType() == INCOME_YOY) {
            // The value text must parse as a float. Parsing normalizes it, so "12.50" shows as
            // "12.5%".
            String incomeYoy = Float.parseFloat(item.getValue()) + "%";
            helper.setTextColor(R.id.tabView, textColor);
            helper.setText(R.id.tabView, incomeYoy);
        } else if (item.getType() == MONEY) {
            helper.setText(R.id.tabView, "￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));
            helper.setTextColor(R.id.tabView, textColor);
        } else {
            helper.setText(R.id.tabView, item.getValue());
            helper.setTextColor(R.id.tabView, textColor);
        }
    }
}
