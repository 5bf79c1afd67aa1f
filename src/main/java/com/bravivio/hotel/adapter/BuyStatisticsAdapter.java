/*
 * Binds one row of a customer priority list: the customer name, the opportunity name and the
 * opportunity amount prefixed with ¥ and formatted by DecimalFormatUtils.addCommaDots2. The name
 * is registered as a child-click target and colored by whether a customer id exists. Rows
 * alternate between two background colors by position parity.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.PriorityCustomerListBean;

public class BuyStatisticsAdapter extends BaseQuickAdapter<PriorityCustomerListBean.ContentDTO, BaseViewHolder> {


    public BuyStatisticsAdapter() {
        super(R.layout.item_buy_statistics_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriorityCustomerListBean.ContentDTO item) {

        TextView tvName = helper.getView(R.id.tvName);

        helper.setText(R.id.tvName, item.getCustomerName());
        helper.setText(R.id.tvOpportunityName, item.getOpportunityName());

        StringBuilder sb = new StringBuilder().append("¥").append(DecimalFormatUtils.addCommaDots2(item.getOpportunityAmount()));
        helper.setText(R.id.tvValue, sb.toString());

        helper.addOnClickListener(R.id.tvName);

        // An id counts as present only when it is non-null, non-empty and not the literal text
        // "null"; any of those three cases gets the color_black_85 color instead.
        if (item.getCustomerId() != null && !item.getCustomerId().isEmpty() && !item.getCustomerId().equals("null")) {
            tvName.setTextColor(ColorUtils.getColor(R.color.FF948047));
        } else {
            tvName.setTextColor(ColorUtils.getColor(R.color.color_black_85));
        }

        //每行两种背景颜色交替出现(#FFF / #F8F9FA)
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }

}
