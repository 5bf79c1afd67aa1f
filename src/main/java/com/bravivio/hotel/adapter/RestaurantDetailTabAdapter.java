/*
 * Binds each string in the list as one tab label, writing it into the tabView text of the shared
 * item_sales_tab row layout.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class RestaurantDetailTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RestaurantDetailTabAdapter() {
        super(R.layout.item_sales_tab);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
       helper.setText(R.id.tabView,item);
    }
}
