/*
 * Shows selectable progress statuses as checkboxes, each labelled with its title and checked
 * according to the item's select flag.
 */
package com.bravivio.hotel.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.ItemProductProgressStatus;

public class ProductProgressStatusAdapter extends BaseQuickAdapter<ItemProductProgressStatus, BaseViewHolder> {

    public ProductProgressStatusAdapter() {
        super(R.layout.item_product_progress_status_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemProductProgressStatus item) {
        CheckBox checkBox = helper.getView(R.id.rbFilterName);
        checkBox.setText(item.getTitle());
        // The checked state is set from the item on every bind, so a recycled row shows the item's
        // flag, not a previous row's state.
        checkBox.setChecked(item.isSelect());

    }
}
