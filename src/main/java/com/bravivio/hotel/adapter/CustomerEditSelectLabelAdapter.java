/*
 * Renders each selectable label string into the st_label view of its row, as given, with no
 * handling for null or empty strings.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

public class CustomerEditSelectLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomerEditSelectLabelAdapter() {
        super(R.layout.item_customer_edit_select_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.st_label, item);
    }
}
