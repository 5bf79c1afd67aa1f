/*
 * Middle level of the price monitor list. Each row is one check-in date shown with a label prefix,
 * and it owns a vertical list of the room types for that date. The unit received from the parent
 * is forwarded unchanged to the room-type adapter.
 */
package com.bravivio.hotel.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.InComePriceMonitorBean;

public class InComePriceMonitorItemAdapter extends BaseQuickAdapter<InComePriceMonitorBean.ContentDTO.HotelDetailVoListDTO.RoomDetailVoListDTO, BaseViewHolder> {
    private int warningThresholdUnit = 0;

    public InComePriceMonitorItemAdapter(int warningThresholdUnit) {
        super(R.layout.item_income_price_monitor_layout_item);
        this.warningThresholdUnit = warningThresholdUnit;
    }

    @Override
    protected void convert(BaseViewHolder holder, InComePriceMonitorBean.ContentDTO.HotelDetailVoListDTO.RoomDetailVoListDTO item) {
        holder.setText(R.id.tv_time, "入住日期：" + item.getCheckInDate());
        // A new room-type adapter on each bind keeps a recycled row from showing another date's
        // rooms, at the cost of rebuilding the nested list every time.
        InComePriceMonitorRoomTypeAdapter adapter = new InComePriceMonitorRoomTypeAdapter(warningThresholdUnit);
        RecyclerView recyclerView = holder.getView(R.id.ry_room_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getRoomDetailDateVoList());
    }
}
