/*
 * Formats one metric cell from a ClassGroupSummaryItemBean by its type code and sign flag: money
 * gets a yen sign and comma grouping, signed percentages get a sign and a color by direction, and
 * anything else is shown as raw text.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.ClassGroupSummaryItemBean;

import java.util.List;

public class ClassGroupSummaryItemAdapter extends BaseQuickAdapter<ClassGroupSummaryItemBean, BaseViewHolder> {
    public static final int MONEY=1;
    public static final int PERCENTAGE=2;
    public ClassGroupSummaryItemAdapter(List<ClassGroupSummaryItemBean> data) {
        super(R.layout.item_sales_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassGroupSummaryItemBean item) {
        // Resets the default color first, because a recycled cell may still carry a positive or
        // negative change color.
        helper.setTextColor(R.id.tabView, mContext.getResources().getColor(R.color.color_black_85));

        // Empty, null or the literal text "null" all show "--".
        if (TextUtils.isEmpty(item.getValue()) || TextUtils.equals(item.getValue(),"null") || item.getValue() == null){
            helper.setText(R.id.tabView, "--");
            return;
        }

        // Money formatting applies only when the sign flag is off; the value goes through
        // addCommaDots2 and gets "￥" in front.
        if (item.getType()==MONEY&&!item.isPositiveOrNegative()) {
            helper.setText(R.id.tabView, "￥"+ DecimalFormatUtils.addCommaDots2(String.valueOf(item.getValue())));
        } else if (item.getType()==PERCENTAGE&&item.isPositiveOrNegative()){
            Double aDouble = Double.valueOf(item.getValue());
            if (aDouble>0){
                helper.setText(R.id.tabView, "+"+ NumberUtils.format(aDouble,2)+"%");
                helper.setTextColor(R.id.tabView, mContext.getResources().getColor(R.color.F2326E));
            }else if (aDouble<0){
                helper.setText(R.id.tabView, NumberUtils.format(aDouble,2)+"%");
                helper.setTextColor(R.id.tabView, mContext.getResources().getColor(R.color.FF06CD5F));
            }else {
                helper.setText(R.id.tabView, "--");
            }
        }else {
            // Every other type and flag combination, including plain type -1 and percentages with
            // the flag off.
            helper.setText(R.id.tabView, item.getValue());
        }
    }
}
