/*
 * Lists department energy fees in ranking order, one row per ContentBean. The rank shown is the
 * adapter position plus one, and a title block appears above the first row only.
 */
package com.bravivio.hotel.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;

import java.util.List;

/**
 * 部门能耗排名适配器
 */
public class DepartmentEnergyRankAdapter  extends BaseQuickAdapter<EnergyHotelRankBean.ContentBean, BaseViewHolder> {


    public DepartmentEnergyRankAdapter(@Nullable List<EnergyHotelRankBean.ContentBean> data) {
        super(R.layout.adapter_depart_energy_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyHotelRankBean.ContentBean item) {
        LinearLayout llTitle = helper.getView(R.id.adapter_root_title);
        TextView tvName = helper.getView(R.id.rank_name);


        // The department name always uses the same gold colour, whatever the row.
        tvName.setTextColor(Color.parseColor("#FF948047"));


        // The title is hidden first and then shown only for position 0, so a recycled holder that
        // was once the first row does not keep its title.
        llTitle.setVisibility(View.GONE);

        if (helper.getAbsoluteAdapterPosition() == 0) {
            llTitle.setVisibility(View.VISIBLE);
        }

        String rankName = item.getDeptName();
        // The fee is prefixed with the yen sign and formatted by addCommaDots2.
        String rankTotal = "￥" + DecimalFormatUtils.addCommaDots2(item.getFee());

        // The rank is derived from the position rather than from the data, for example position 0
        // shows "1", so the list must already be in rank order.
        helper.setText(R.id.rank_number, helper.getAbsoluteAdapterPosition() + 1 + "")
                .setText(R.id.rank_name, rankName)
                .setText(R.id.rank_total, rankTotal)
                .setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white)
                        : mContext.getResources().getColor(R.color.f8f9fa));
    }
}
