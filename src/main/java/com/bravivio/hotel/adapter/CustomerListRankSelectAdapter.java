/*
 * Draws the sort options of a customer ranking as radio buttons. A selected option gets a blue
 * background, white text and an up or down arrow for its sort direction; an unselected one gets a
 * white background, grey text and a neutral sort icon.
 */
package com.bravivio.hotel.adapter;

import android.widget.RadioButton;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerListRankSelectBean;

public class CustomerListRankSelectAdapter extends BaseQuickAdapter<CustomerListRankSelectBean, BaseViewHolder> {

    public CustomerListRankSelectAdapter() {
        super(R.layout.item_customer_list_rank_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListRankSelectBean item) {

        RadioButton tvSelect = helper.getView(R.id.rb_select);
        tvSelect.setText(item.getTitle());
        // Both branches set background, text colour and end drawable, so a recycled button carries
        // nothing over from its previous item. rankUp is read only when the option is selected.
        tvSelect.setChecked(item.getSelect());
        if (item.getSelect()) {
            tvSelect.setBackground(ResourceUtils.getDrawable(R.drawable.bg_corner6_blue));
            tvSelect.setTextColor(ColorUtils.getColor(R.color.white));
            if (item.getRankUp()) {
                tvSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.mipmap.ic_rank_up), null);
            }else {
                tvSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.mipmap.ic_rank_down), null);
            }
        } else {
            tvSelect.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.mipmap.ic_grey_rank), null);
            tvSelect.setBackground(ResourceUtils.getDrawable(R.drawable.bg_corner6_white));
            tvSelect.setTextColor(ColorUtils.getColor(R.color.color_black_45));
        }
    }
}
