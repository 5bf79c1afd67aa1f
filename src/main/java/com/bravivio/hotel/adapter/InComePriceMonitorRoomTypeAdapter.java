/*
 * Bottom level of the price monitor list. Each row shows a room name, its price before and after,
 * and the floating change, coloured red when positive and green otherwise. The unit from the
 * constructor decides whether the change carries a percent sign.
 */
package com.bravivio.hotel.adapter;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.InComePriceMonitorBean;

public class InComePriceMonitorRoomTypeAdapter extends BaseQuickAdapter<InComePriceMonitorBean.ContentDTO.HotelDetailVoListDTO.RoomDetailVoListDTO.RoomDetailDateVoListDTO, BaseViewHolder> {
    private int warningThresholdUnit = 0;

    public InComePriceMonitorRoomTypeAdapter(int warningThresholdUnit) {
        super(R.layout.item_income_price_monitor_room_type_layout);
        this.warningThresholdUnit = warningThresholdUnit;
    }

    @Override
    protected void convert(BaseViewHolder holder, InComePriceMonitorBean.ContentDTO.HotelDetailVoListDTO.RoomDetailVoListDTO.RoomDetailDateVoListDTO item) {
        // The position is within this nested list, so each date's room list toggles its own column
        // titles on its first row against all later rows.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.setGone(R.id.tv_room_type_title, true);
            holder.setGone(R.id.tv_pre_price_title, true);
            holder.setGone(R.id.tv_after_price_title, true);
            holder.setGone(R.id.tv_float_price_title, true);
        } else {
            holder.setGone(R.id.tv_room_type_title, false);
            holder.setGone(R.id.tv_pre_price_title, false);
            holder.setGone(R.id.tv_after_price_title, false);
            holder.setGone(R.id.tv_float_price_title, false);
        }
        holder.setText(R.id.tv_room_type, item.getRoomName());
        // Both prices are shown raw after the yuan sign, without the thousands separators that
        // other adapters add.
        holder.setText(R.id.tv_pre_price, "￥" + item.getBeforePricePerDay());
        holder.setText(R.id.tv_after_price, "￥" + item.getAfterPricePerDay());
        // Only strictly positive values get an explicit plus and red text. Zero falls to the else
        // branch and shows green with no sign, and negatives keep their own minus. For example,
        // with a unit other than 1, 5 shows +5% and -3 shows -3%.
        if (item.getFloatingValue() > 0) {
            // Unit 1 shows a bare number, and any other unit appends a percent sign.
            if (warningThresholdUnit == 1) {
                holder.setText(R.id.tv_float_price, "+" + String.valueOf(item.getFloatingValue()));
            } else {
                holder.setText(R.id.tv_float_price, "+" + String.valueOf(item.getFloatingValue()) + "%");
            }
            holder.setTextColor(R.id.tv_float_price, ColorUtils.getColor(R.color.red_color));
        } else {
            if (warningThresholdUnit == 1) {
                holder.setText(R.id.tv_float_price, String.valueOf(item.getFloatingValue()));
            } else {
                holder.setText(R.id.tv_float_price, String.valueOf(item.getFloatingValue()) + "%");
            }
            holder.setTextColor(R.id.tv_float_price, ColorUtils.getColor(R.color.green_color));
        }
    }
}
