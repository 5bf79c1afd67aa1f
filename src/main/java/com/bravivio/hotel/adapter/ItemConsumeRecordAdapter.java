/*
 * Binds one day of a customer's consumption history: the date, a festival label when the day has
 * one, and a nested list of that day's records drawn by ItemConsumeRecordChildAdapter.
 */
package com.bravivio.hotel.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordListBean;

public class ItemConsumeRecordAdapter extends BaseQuickAdapter<CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO.ConsumeRecordListDTO, BaseViewHolder> {
    public ItemConsumeRecordAdapter() {
        super(R.layout.item_consume_record_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO.ConsumeRecordListDTO item) {
        RecyclerView ryChild = helper.getView(R.id.ry_consume_record_child);
        helper.setText(R.id.tv_day, item.getDate());
        if (item.getFestivals().size() != 0) {
            // In this holder, setGone with true makes the view visible and false makes it gone.
            // The label therefore appears only for days with at least one festival, and it shows
            // only the first one.
            helper.setGone(R.id.st_day_label, true);
            helper.setText(R.id.st_day_label, item.getFestivals().get(0));
        } else {
            helper.setGone(R.id.st_day_label, false);
        }

        // Nested scrolling is off so the inner list moves with the outer one. Each bind builds a
        // fresh layout manager and child adapter, so no records from a previously bound day carry
        // over.
        ryChild.setNestedScrollingEnabled(false);
        ryChild.setLayoutManager(new LinearLayoutManager(mContext));
        ItemConsumeRecordChildAdapter itemConsumeRecordChildAdapter = new ItemConsumeRecordChildAdapter();
        ryChild.setAdapter(itemConsumeRecordChildAdapter);
        itemConsumeRecordChildAdapter.setNewData(item.getRecords());
    }
}
