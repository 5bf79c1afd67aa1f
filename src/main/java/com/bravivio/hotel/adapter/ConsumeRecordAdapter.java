/*
 * Shows a customer's consumption records grouped by year. Each outer row prints its year label and
 * hosts its own vertical inner list of that year's records, filled through
 * ItemConsumeRecordAdapter.
 */
package com.bravivio.hotel.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CustomerDetailConsumeRecordListBean;

public class ConsumeRecordAdapter extends BaseQuickAdapter<CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO, BaseViewHolder> {
    public ConsumeRecordAdapter() {
        super(R.layout.item_consume_record);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerDetailConsumeRecordListBean.ContentDTO.DataDTO item) {
        holder.setText(R.id.tv_label_year, item.getYear());
        RecyclerView ryItem = holder.getView(R.id.item_ry_consume_record);
        // Nested scrolling is turned off so scroll gestures go to the outer list, not this inner
        // one.
        ryItem.setNestedScrollingEnabled(false);
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous year's records.
        ItemConsumeRecordAdapter mAdapter = new ItemConsumeRecordAdapter();
        ryItem.setLayoutManager(new LinearLayoutManager(mContext));
        ryItem.setAdapter(mAdapter);
        mAdapter.setNewData(item.getConsumeRecordList());
    }
}
