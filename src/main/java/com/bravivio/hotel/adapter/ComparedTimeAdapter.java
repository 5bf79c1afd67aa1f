/*
 * Renders the list of comparison time slots: an empty slot shows placeholder text in the lighter
 * black25 color and a filled one shows its time in the normal color. The delete icon is visible
 * only when the list holds more than two slots, and taps on it or on the row root go to the
 * adapter's child-click listener.
 */
package com.bravivio.hotel.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.TimeList;

import java.util.List;

public class ComparedTimeAdapter extends BaseQuickAdapter<TimeList, BaseViewHolder> {
    private List<TimeList>mData;
    public ComparedTimeAdapter(List<TimeList> data) {
        super(R.layout.adapter_compared_time, data);
        mData=data;

    }

    @Override
    protected void convert(BaseViewHolder holder, TimeList timeList) {
        holder.setText(R.id.compared_time, TextUtils.isEmpty(timeList.getShowTime()) ?"请选择时段":timeList.getShowTime())
                .setTextColor(R.id.compared_time,TextUtils.isEmpty(timeList.getShowTime())? mContext.getResources().getColor(R.color.black25): mContext.getResources().getColor(R.color.color_black_85))
                .setGone(R.id.compared_delete,holder.getBindingAdapter().getItemCount()>2)
                .addOnClickListener(R.id.compared_delete,R.id.compared_time_root);

    }
}
