/*
 * Binds the name column of an energy table: a header on the first row whose label depends on type,
 * then each row's table name or, when that is absent, its area name, on alternating backgrounds.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyTableContentBean;

import java.util.List;

public class CanteenEnergyDetailLeftAdapter extends BaseQuickAdapter<EnergyTableContentBean, BaseViewHolder> {

    private int type;

    public CanteenEnergyDetailLeftAdapter(List<EnergyTableContentBean> list, int type) {
        super(R.layout.adapter_canteen_energy_detail_left, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyTableContentBean item) {
        LinearLayout llRootTitle = helper.getView(R.id.adapter_root_title);
        TextView rootTitle = helper.getView(R.id.tv_root_title);

        // type 1 labels the header as area name; every other value labels it as restaurant name.
        if (type == 1) {
            rootTitle.setText("区域名称");
        } else {
            rootTitle.setText("餐厅名称");
        }

        // Hidden first and shown again only for position 0, because a recycled view may still
        // carry a visible header from an earlier first-row bind.
        llRootTitle.setVisibility(View.GONE);
        if (helper.getAbsoluteAdapterPosition() == 0) {
            llRootTitle.setVisibility(View.VISIBLE);
        }

        // Only a null table name falls back to the area name; an empty string is shown as is. Even
        // positions get white, odd ones f8f9fa.
        if (item.getTableName() == null) {
            helper.setText(R.id.tv_name, item.getAreaName())
                    .setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
        } else {
            helper.setText(R.id.tv_name, item.getTableName())
                    .setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
        }
    }

}
