/*
 * Binds each title string to the tab text view of its cell, one cell per string, for the sales log
 * header.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

/**
 *
 * 销售日志
 */
public class ConsumeSalesTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsumeSalesTabAdapter() {
        super(R.layout.item_consume_sales_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tabView,item);
    }
}
