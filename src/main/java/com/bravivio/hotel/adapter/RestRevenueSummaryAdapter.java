/*
 * Lists each restaurant's name beside its revenue in the item_rest_revenue_summary row. The
 * revenue is turned into text with String.valueOf, so it appears without grouping or currency
 * formatting.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.RestRevenueSummaryBean;

public class RestRevenueSummaryAdapter  extends BaseQuickAdapter
        <RestRevenueSummaryBean.ContentDTO, BaseViewHolder> {
    public RestRevenueSummaryAdapter() {
        super(R.layout.item_rest_revenue_summary);
    }
    @Override
    protected void convert(BaseViewHolder helper, RestRevenueSummaryBean.ContentDTO item) {
       helper.setText(R.id.tv_title,item.getRestName());
       helper.setText(R.id.tv_value,String.valueOf(item.getRevenue()));
    }
}
