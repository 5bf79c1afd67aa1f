/*
 * Fills one ranking row per province with its rank, province name, parking count and ratio
 * percentage, and alternates the row backgrounds.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CarportYesterdayStatisticsBean;

/**
 * 省排名
 *
 */
public class ProvinceTopAdapter extends BaseQuickAdapter<CarportYesterdayStatisticsBean.ContentDTO.ParkingStatisticsWithProvinceVoDTO, BaseViewHolder> {
    public ProvinceTopAdapter() {
        super(R.layout.item_carport_yesterday_top_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportYesterdayStatisticsBean.ContentDTO.ParkingStatisticsWithProvinceVoDTO item) {
        // The rank is the adapter position plus one, so the row at position 0 shows "1";
        // concatenating with "" turns the sum into text.
        helper.setText(R.id.tv_rank, helper.getAbsoluteAdapterPosition() +1 +"");
        helper.setText(R.id.tv_address, item.getProvince());
        helper.setText(R.id.tv_num, item.getParkingNumber()+"");
        helper.setText(R.id.tv_proportion, item.getRatio()+"%");

        // Even positions get white and odd positions get the f8f9fa color; both branches set a
        // color so a recycled row never keeps a stale stripe.
        if(helper.getAbsoluteAdapterPosition() % 2 == 0){
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        }else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
