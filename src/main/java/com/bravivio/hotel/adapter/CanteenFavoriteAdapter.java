/*
 * Binds one preferred-restaurant row of a customer's food consumption: restaurant name, consume
 * count and the amount prefixed with ￥ and formatted by DecimalFormatUtils.addCommaDots2.
 * Backgrounds alternate white or f8f9fa by position parity.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerDetailFoodConsumeBean;
import com.bravivio.hotel.utils.DecimalFormatUtils;

public class CanteenFavoriteAdapter extends BaseQuickAdapter<CustomerDetailFoodConsumeBean.ContentDTO.PreferRestDTO, BaseViewHolder> {

    public CanteenFavoriteAdapter() {
        super(R.layout.item_canteen_favorite);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailFoodConsumeBean.ContentDTO.PreferRestDTO item) {

        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_content, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_content, mContext.getResources().getColor(R.color.f8f9fa));
        }

        // Only position 0 passes true to setGone for ll_title, and every other row passes false,
        // so the header's visibility on the first row is the reverse of the rest.
        if (helper.getAbsoluteAdapterPosition() == 0) {
            helper.setGone(R.id.ll_title, true);
        } else {
            helper.setGone(R.id.ll_title, false);
        }

        helper.setText(R.id.tv_canteen, item.getRestName());
        helper.setText(R.id.tv_count, item.getConsumeTimes());

        StringBuilder sb = new StringBuilder();
        sb.append("￥");
        sb.append(DecimalFormatUtils.addCommaDots2(item.getConsumeAmount()));

        helper.setText(R.id.tv_price, sb.toString());

    }
}
