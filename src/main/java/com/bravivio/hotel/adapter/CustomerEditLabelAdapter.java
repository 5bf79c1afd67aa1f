/*
 * Shows one editable customer label per string by writing the string into the ShapeTextView of the
 * item layout.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.ShapeTextView;

public class CustomerEditLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CustomerEditLabelAdapter() {
        super(R.layout.item_customer_edit_label);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ShapeTextView stLabel = helper.getView(R.id.st_label);
        // Only the text is changed; the view's shape styling comes from the layout.
        stLabel.setText(item);

    }
}
