/*
 * Renders one text cell of a horizontal inner list. Type 1 values are shown as money, with a ￥
 * prefix and DecimalFormatUtils.addCommaDots2 formatting; other types show the raw text.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.EachHallIncomeStatisticsBean;

import java.util.List;

public class ConsumeSampleItemAdapter extends BaseQuickAdapter<EachHallIncomeStatisticsBean, BaseViewHolder> {
    /**
     * Type code that selects money formatting; any other code, such as -1, shows plain text.
     */
    public static final int MONEY = 1;

    public ConsumeSampleItemAdapter(List<EachHallIncomeStatisticsBean> list) {
        super(R.layout.item_consume_sample_detail,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EachHallIncomeStatisticsBean item) {
      // Null, empty and the literal string "null" all fall through to "--"; for example, a value
      // of "null" shows "--".
      if (!TextUtils.isEmpty(item.getValue()) && !TextUtils.equals(item.getValue(), "null")&&item.getValue()!=null) {
            if (item.getType() == MONEY) {
                helper.setText(R.id.tabView, "￥" + DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));

            } else {
                helper.setText(R.id.tabView, item.getValue());
            }
        } else {
            helper.setText(R.id.tabView, "--");
        }
    }

}
