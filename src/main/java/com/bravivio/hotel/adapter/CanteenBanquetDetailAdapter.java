/*
 * Binds one row per restaurant with its name and a nested vertical list of reservation periods,
 * each nested list driven by a fresh ItemCanteenBanquetDetailAdapter that receives the date held
 * in mDate.
 */
package com.bravivio.hotel.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CanteenBanquetDayBean;

public class CanteenBanquetDetailAdapter extends BaseQuickAdapter<CanteenBanquetDayBean.ContentDTO, BaseViewHolder> {

    private String mDate;

    public void setDate(String date) {
        mDate = date;
    }

    public CanteenBanquetDetailAdapter() {
        super(R.layout.item_canteen_banquet_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CanteenBanquetDayBean.ContentDTO item) {

        helper.setText(R.id.tv_name, item.getRestName());

        // mDate is read at bind time, so setDate must run before rows bind; a new adapter and
        // layout manager are created on every bind.
        ItemCanteenBanquetDetailAdapter adapter = new ItemCanteenBanquetDetailAdapter(mDate);
        RecyclerView rv = helper.getView(R.id.ry_item_canteen_banquet_detail);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        adapter.setNewData(item.getRestReservePeriodTableListVos());

    }

}
