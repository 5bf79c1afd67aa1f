/*
 * Renders the column headers of a customer table, showing each column's label and, for sortable
 * columns, an icon for the current sort direction.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.DeFuCustomerListBean;

public class CustomerTabAdapter extends BaseQuickAdapter<DeFuCustomerListBean.ContentDTO.ColumnsDTO, BaseViewHolder> {

    public CustomerTabAdapter() {
        super(R.layout.item_customer_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeFuCustomerListBean.ContentDTO.ColumnsDTO item) {
        helper.setText(R.id.tabView, item.getLabel());
        // Only a sortable value of 1 shows the icon; the image is still chosen from isAsc when the
        // icon is hidden.
        helper.setGone(R.id.imgFinishRate, item.getSortable() == 1);
        if (item.isAsc()) {
            helper.setImageResource(R.id.imgFinishRate, R.drawable.sort_positive);
        } else {
            helper.setImageResource(R.id.imgFinishRate, R.drawable.sort_reverse);
        }

    }
}
