/*
 * Renders a plain list of strings, one per tab cell, into the same tabView id the metric cells
 * use.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class ClassGroupSummaryTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassGroupSummaryTabAdapter() {
        super(R.layout.item_sales_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tabView,item);
    }
}
