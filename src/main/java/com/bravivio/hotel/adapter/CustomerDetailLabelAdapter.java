/*
 * Binds each eating-habit entry of a customer detail to one label row, showing only its tag name
 * in tv_title; no other field of the entry is read.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerDetailBean;

public class CustomerDetailLabelAdapter extends BaseQuickAdapter<CustomerDetailBean.ContentDTO.EatingHabitsDTO, BaseViewHolder> {

    public CustomerDetailLabelAdapter() {
        super(R.layout.item_customer_detail_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerDetailBean.ContentDTO.EatingHabitsDTO item) {
        helper.setText(R.id.tv_title, item.getTagName());
    }
}
