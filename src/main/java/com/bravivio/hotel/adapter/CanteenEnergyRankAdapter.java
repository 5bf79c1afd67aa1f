/*
 * Binds a ranked list of departments: rank number, department name and fee prefixed with ￥, with a
 * header on the first row and alternating backgrounds. Tapping a name opens
 * EnergyEachCanteenAnalysisActivity. It passes the row's department id and name together with the
 * time selection stored by updateSelectTime.
 */
package com.bravivio.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.data_center.energy_consumption.EnergyEachCanteenAnalysisActivity;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.energy.EnergyHotelRankBean;

import java.util.List;

public class CanteenEnergyRankAdapter extends BaseQuickAdapter<EnergyHotelRankBean.ContentBean, BaseViewHolder> {

    private String beginTime;
    private String endTime;
    private String dateType;
    private String showTime;

    public CanteenEnergyRankAdapter(List<EnergyHotelRankBean.ContentBean> list) {
        super(R.layout.adapter_canteen_energy_rank, list);
    }

    /**
     * Only stores the four values and rebinds nothing. The click handlers read these fields at tap
     * time, so the newest selection is used. Until this is called, all four are null.
     */
    public void updateSelectTime(String beginTime, String endTime, String dateType, String showTime) {
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.dateType = dateType;
        this.showTime = showTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyHotelRankBean.ContentBean item) {
        LinearLayout llRootTitle = helper.getView(R.id.adapter_root_title);

        llRootTitle.setVisibility(View.GONE);
        if (helper.getAbsoluteAdapterPosition() == 0) {
            llRootTitle.setVisibility(View.VISIBLE);
        }

        String name = item.getDeptName();
        StringBuilder sbTotal = new StringBuilder().append("￥").append((DecimalFormatUtils.addCommaDots2(item.getFee())));

        // Rank is position plus one, so the item at position 0 shows 1; the order of the supplied
        // list alone decides the ranking.
        helper.setText(R.id.rank_number, helper.getAbsoluteAdapterPosition() + 1 + "")
                .setText(R.id.rank_name, name)
                .setText(R.id.rank_total, sbTotal.toString())
                .setBackgroundColor(R.id.adapter_root, helper.getAbsoluteAdapterPosition() % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));

        // A new listener replaces the old one on each bind, so a recycled view opens the
        // department of its current item.
        helper.getView(R.id.rank_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnergyEachCanteenAnalysisActivity.open(mContext,
                        String.valueOf(item.getDeptId()),
                        item.getDeptName(),
                        beginTime,
                        endTime,
                        dateType,
                        showTime);
            }
        });

    }

}
