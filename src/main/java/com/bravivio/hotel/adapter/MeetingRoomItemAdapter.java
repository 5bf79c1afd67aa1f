/*
 * Shows a list of plain strings, one row each, written into the row's single TextView tv; the list
 * comes in through the constructor.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;

import java.util.List;

public class MeetingRoomItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MeetingRoomItemAdapter(List<String> data) {
        super(R.layout.view_meeting_room_table_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
    }

}
