/*
 * Shows each sheet title item's time text in a single view, one title cell per item, with no other
 * state or formatting.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.InComeManagerSheetTitleBean;

public class InComeManagerSheetTitleAdapter extends BaseQuickAdapter<InComeManagerSheetTitleBean, BaseViewHolder> {

    public InComeManagerSheetTitleAdapter() {
        super(R.layout.item_income_manager_sheet_titles);
    }

    @Override
    protected void convert(BaseViewHolder holder, InComeManagerSheetTitleBean item) {
        holder.setText(R.id.tv_time, item.getTime());
    }
}
