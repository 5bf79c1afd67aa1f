/*
 * Renders a ranked list of per-city parking statistics, one row per item with rank, city, parking
 * count and ratio, on alternating white and light-grey backgrounds.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CarportYesterdayStatisticsBean;

public class CityTopAdapter extends BaseQuickAdapter<CarportYesterdayStatisticsBean.ContentDTO.ParkingStatisticsWithCityVoDTO, BaseViewHolder> {


    public CityTopAdapter() {
        super(R.layout.item_carport_yesterday_top_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarportYesterdayStatisticsBean.ContentDTO.ParkingStatisticsWithCityVoDTO item) {
        // Rank is one-based: position 0 shows "1", position 4 shows "5".
        helper.setText(R.id.tv_rank, (helper.getAbsoluteAdapterPosition()+1) + "");
        helper.setText(R.id.tv_address, item.getCity());
        helper.setText(R.id.tv_num, item.getParkingNumber() + "");
        helper.setText(R.id.tv_proportion, item.getRatio() + "%");
        // Even positions get white and odd ones f8f9fa, so rows alternate.
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
