/*
 * Lists selectable hotels. Each row shows a title and a checkbox whose checked state mirrors the
 * item's select flag.
 */
package com.bravivio.hotel.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerHotelSelectBean;

public class InComeManagerHotelSelectAdapter extends BaseQuickAdapter<InComeManagerHotelSelectBean, BaseViewHolder> {

    public InComeManagerHotelSelectAdapter() {
        super(R.layout.item_income_manager_hotel_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, InComeManagerHotelSelectBean item) {
        // Marking the holder non-recyclable stops a row's checkbox from being reused for another
        // item, at the cost of a fresh holder per row.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_name, item.getTitle());
        CheckBox checkBox = holder.getView(R.id.cb_select);
        checkBox.setChecked(item.getSelect());
    }
}
