/*
 * Binds the value columns of an energy table: electricity, natural gas, water, cold capacity and
 * steam for each row. The header shows on the first row and backgrounds alternate white/f8f9fa by
 * position parity. These are the same rules CanteenEnergyDetailLeftAdapter uses, so two lists
 * given the same data produce matching rows.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyTableContentBean;

import java.util.List;

public class CanteenEnergyDetailRightAdapter extends BaseQuickAdapter<EnergyTableContentBean, BaseViewHolder> {

    public CanteenEnergyDetailRightAdapter(List<EnergyTableContentBean> list) {
        super(R.layout.adapter_canteen_energy_detail_right, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyTableContentBean item) {
        LinearLayout llRootTitle = helper.getView(R.id.adapter_root_title);

        // Reset to hidden before the position-0 check, since a recycled view may carry a visible
        // header from another row.
        llRootTitle.setVisibility(View.GONE);
        if (helper.getAbsoluteAdapterPosition() == 0) {
            llRootTitle.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_content_01, String.valueOf(item.getElectricity()))
                .setText(R.id.tv_content_02, String.valueOf(item.getNaturalGas()))
                .setText(R.id.tv_content_03, String.valueOf(item.getWater()))
                .setText(R.id.tv_content_04, String.valueOf(item.getColdCapacity()))
                .setText(R.id.tv_content_05, String.valueOf(item.getSteam()))
                .setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));

    }

}
