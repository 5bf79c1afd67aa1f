/*
 * Shows one row per room reception entry, with its type, room count, people count and VIP count.
 * Each row also gets an icon chosen by matching the reception type text.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.RoomReception;

public class RoomMonitorAdapter extends BaseQuickAdapter<RoomReception.Content, BaseViewHolder> {

    public RoomMonitorAdapter() {
        super(R.layout.adapter_room_monitor);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RoomReception.Content item) {
        // The reception type is also the receiver of equals in the checks below, so it must be
        // non-null for every item.
        viewHolder.setText(R.id.adapter_roomMonitor_type, item.getReceptionType()).
                setText(R.id.adapter_roomMonitor_roomNum,item.getRoomNum()).
                setText(R.id.adapter_roomMonitor_peopleNum,item.getPeopleNum()).
                setText(R.id.adapter_roomMonitor_vip,item.getVipNum());

        //按接待类型设置图标 过夜
        if (item.getReceptionType().equals("过夜")) {
            viewHolder.setImageResource(R.id.adapter_roomMonitor_icon,R.drawable.reception1);
        //预计离店，实际离店 -》 离店
        }else if (item.getReceptionType().equals("预计离店") || item.getReceptionType().equals("实际离店")){
            viewHolder.setImageResource(R.id.adapter_roomMonitor_icon,R.drawable.reception2);
        }
        //预计抵店，实际抵店 -》 抵店
        else if (item.getReceptionType().equals("预计抵店") || item.getReceptionType().equals("实际抵店")){
            viewHolder.setImageResource(R.id.adapter_roomMonitor_icon,R.drawable.reception3);
        //日用房
        }else if (item.getReceptionType().equals("日用房")){
            viewHolder.setImageResource(R.id.adapter_roomMonitor_icon,R.drawable.reception5);
        }else{
            // Any type outside the listed strings falls back to this icon. Every branch sets an
            // icon, so a recycled row never shows the previous row's icon.
            viewHolder.setImageResource(R.id.adapter_roomMonitor_icon,R.drawable.reception4);
        }
    }
}
