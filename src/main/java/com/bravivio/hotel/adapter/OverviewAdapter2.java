/*
 * Draws one tile per income type name with its revenue, in the adapter_overview layout. The value
 * gets a "¥ " prefix and DecimalFormatUtils.addCommaDots2 formatting, as OverviewAdapter does for
 * its own item type.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.RestaurantIncomeType;

import java.util.List;

public class OverviewAdapter2 extends BaseQuickAdapter<RestaurantIncomeType.Content.TypeNameRevenueList, BaseViewHolder> {

    public OverviewAdapter2(List<RestaurantIncomeType.Content.TypeNameRevenueList> data) {
        super(R.layout.adapter_overview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RestaurantIncomeType.Content.TypeNameRevenueList item) {
        helper.setText(R.id.count, "¥ " + DecimalFormatUtils.addCommaDots2(item.getRevenue()))
                .setText(R.id.title, item.getTypeName());
    }
}
