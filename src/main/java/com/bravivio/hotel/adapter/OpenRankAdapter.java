/*
 * Draws ranking rows with the order number, name and open-table rate, plus the change against the
 * last period coloured by sign. Row backgrounds alternate between two colours by adapter position.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.OpenTable;

import java.util.List;

public class OpenRankAdapter extends BaseQuickAdapter<OpenTable.Content, BaseViewHolder> {

    public OpenRankAdapter(List<OpenTable.Content> data) {
        super(R.layout.adapter_open_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenTable.Content item) {
        int color;
        String rate;
        // The sign picks the colour and prefix. 5 gives "+5%" in F2326E, -3 gives "-3%" in
        // FF06CD5F, and 0 gives "0%" in hui122; only positive values get an added "+".
        if (item.getLastPeriodRate() == 0) {
            color = mContext.getResources().getColor(R.color.hui122);
            rate = item.getLastPeriodRate() + "%";
        } else if (item.getLastPeriodRate() > 0) {
            color = mContext.getResources().getColor(R.color.F2326E);
            rate = "+" + item.getLastPeriodRate() + "%";
        } else {
            color = mContext.getResources().getColor(R.color.FF06CD5F);
            rate = item.getLastPeriodRate() + "%";
        }
        helper.setText(R.id.rank_number, item.getOrder() + "")
                .setText(R.id.rank_name, item.getName())
                .setText(R.id.rank_sellCount, item.getOpenTableRate() + "%")
                .setText(R.id.rank_total, rate).setTextColor(R.id.rank_total, color)
                .setBackgroundColor(R.id.adapter_roomMonitor_root, helper.getAdapterPosition() % 2 == 0 ?
                        mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f8f9fa));
    }
}
