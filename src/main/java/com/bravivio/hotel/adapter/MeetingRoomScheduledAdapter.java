/*
 * Draws one row per hall in an hourly schedule: the hall name in tv_name, and the hall's hour list
 * passed to a MeetingRoomTableView together with the adapter-wide type and date. setType and
 * setDate only store their value, so rows already bound keep the old values until they are bound
 * again.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.MeetingRoomTableView;
import com.bravivio.tt.retrofit.model.hotel.RoomScheduledHourBeanTwo;

import java.util.List;

public class MeetingRoomScheduledAdapter extends BaseQuickAdapter<RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO, BaseViewHolder> {
    /**
     * Defaults to 1 until setType is called; every row's table receives the same value.
     */
    private int type = 1;
    private String banquetDate;

    public MeetingRoomScheduledAdapter(List<RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO> data) {
        super(R.layout.activity_meeting_room_item, data);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.banquetDate = date;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomScheduledHourBeanTwo.ContentDTO.HourVoDTO.BanquetHourListVoListDTO item) {
        TextView tvName = helper.getView(R.id.tv_name);
        MeetingRoomTableView meetingTable = helper.getView(R.id.meeting_table);
        // A null or empty hall name is shown as an empty string.
        tvName.setText(TextUtils.isEmpty(item.getHallName()) ? "" : item.getHallName());
        meetingTable.setData(item.getBanquetHourViewVoList(), type,banquetDate);
    }

}
