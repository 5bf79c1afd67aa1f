/*
 * Draws overview tiles in the adapter_overview2 layout, with the item's value and title shown as
 * they are, without the normalising done in OverviewAdapter3.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.Overview;

import java.util.List;

public class OverviewAdapter4 extends BaseQuickAdapter<Overview, BaseViewHolder> {

    public OverviewAdapter4(List<Overview> data) {
        super(R.layout.adapter_overview2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Overview item) {
        helper.setText(R.id.count, item.getValue())
                .setText(R.id.title, item.getTitle());
    }
}
