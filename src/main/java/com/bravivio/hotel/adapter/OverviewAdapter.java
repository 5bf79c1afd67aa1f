/*
 * Draws one tile per revenue type: its type name as the title, and the revenue as "¥ " followed by
 * the text from DecimalFormatUtils.addCommaDots2. It shares the adapter_overview layout with
 * OverviewAdapter2 and OverviewAdapter3.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.RestaurantOverview;

import java.util.List;

public class OverviewAdapter extends BaseQuickAdapter<RestaurantOverview.Content.Revenue, BaseViewHolder> {

    public OverviewAdapter(List<RestaurantOverview.Content.Revenue> data) {
        super(R.layout.adapter_overview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantOverview.Content.Revenue item) {
        helper.setText(R.id.count, "¥ "+ DecimalFormatUtils.addCommaDots2(item.getRevenue()))
                .setText(R.id.title, item.getTypeName());
    }
}
