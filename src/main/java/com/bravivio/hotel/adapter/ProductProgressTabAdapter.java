/*
 * Binds each column descriptor to one tab: the label text, a sort icon whose visibility follows
 * the sortable flag, and an icon image chosen by the descending flag.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.DeFuProductListBean;

/**
 * 产品进展部分Tab适配器
 *
 */

public class ProductProgressTabAdapter extends BaseQuickAdapter<DeFuProductListBean.ContentDTO.ColumnsDTO, BaseViewHolder> {

    public ProductProgressTabAdapter() {
        super(R.layout.item_customer_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeFuProductListBean.ContentDTO.ColumnsDTO item) {
        helper.setText(R.id.tabView, item.getLabel());

        // Only a sortable value of exactly 1 passes true to setGone; any other value passes false.
        if (item.getSortable() == 1) {
            helper.setGone(R.id.imgFinishRate, true);
        } else {
            helper.setGone(R.id.imgFinishRate, false);
        }
        // The icon image is set even when the view was hidden above, so it already matches the
        // direction if the view is shown later.
        if (item.isDesc()) {
            helper.setImageResource(R.id.imgFinishRate, R.drawable.sort_positive);
        } else {
            helper.setImageResource(R.id.imgFinishRate, R.drawable.sort_reverse);
        }
    }
}
