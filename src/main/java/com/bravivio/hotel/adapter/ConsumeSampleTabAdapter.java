/*
 * Fills each header cell of the sample table with one title string from the data list; the layout
 * supplies the look.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class ConsumeSampleTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ConsumeSampleTabAdapter() {
        super(R.layout.item_consume_sample_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tabView,item);
    }
}
