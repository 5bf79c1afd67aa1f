/*
 * Binds each energy statistics field to a row that shows the field's name as the title and its
 * value formatted by return type. A "number" value is shown as is, and a "currency" value gets a
 * yuan sign in front.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.HotelEnergyBean;

public class HotelEnergyStatisticsAdapter extends BaseQuickAdapter<HotelEnergyBean.ContentDTO.FieldDataVoListDTO, BaseViewHolder> {

    public HotelEnergyStatisticsAdapter() {
        super(R.layout.item_hotel_energy_statistics);
    }

    @Override
    protected void convert(BaseViewHolder holder, HotelEnergyBean.ContentDTO.FieldDataVoListDTO baseQuickAdapter) {
        holder.setText(R.id.tvTitle, baseQuickAdapter.getName());
        TextView tv_value = holder.getView(R.id.tv_value);
        // TextUtils.equals compares by content and accepts null. A missing or unknown return type
        // therefore reaches the last branch and is shown with a percent suffix.
        if (TextUtils.equals(baseQuickAdapter.getReturnType(), "number")) {
            tv_value.setText(baseQuickAdapter.getValue());
        } else if (TextUtils.equals(baseQuickAdapter.getReturnType(), "currency")) {
            tv_value.setText("￥" + baseQuickAdapter.getValue());
        } else {
            tv_value.setText(baseQuickAdapter.getValue() + "%");
        }
    }
}
