/*
 * Binds each string as the text of a single header tab cell, with no other per-item logic or
 * state.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class FeedbackProductTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackProductTabAdapter() {
        super(R.layout.item_feebback_product_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tabView, item);
    }
}
