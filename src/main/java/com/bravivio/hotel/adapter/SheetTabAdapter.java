/*
 * Shows each header string unchanged in the tabView of an item_sales_tab row, with no other state
 * or formatting.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class SheetTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SheetTabAdapter() {
        super(R.layout.item_sales_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tabView, item);
    }
}
