/*
 * Shows each energy column's label as the name of one tab row. The adapter keeps no state and only
 * maps a column to a single text view in the layout set by the constructor.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.HotelEnergyBean;

public class HotelEnergyTabAdapter extends BaseQuickAdapter<HotelEnergyBean.ContentDTO.ColumnsDTO, BaseViewHolder> {

    public HotelEnergyTabAdapter() {
        super(R.layout.item_hotel_energy_tab_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelEnergyBean.ContentDTO.ColumnsDTO item) {
        holder.setText(R.id.tvName, item.getLabel());
    }
}
