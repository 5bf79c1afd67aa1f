/*
 * Binds a row per sales product group, showing the group name and a nested list of its items drawn
 * by SaleProductItemAdapter. Rows alternate between two background colors by position.
 */
package com.bravivio.hotel.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.SaleProductList;

public class SaleProductAdapter extends BaseQuickAdapter<SaleProductList, BaseViewHolder> {
    public SaleProductAdapter() {
        super(R.layout.item_sale_product_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleProductList item) {
        helper.setText(R.id.tvName, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.rySaleProductItem);
        // A fresh item adapter and layout manager are attached on every bind, so a recycled row
        // never shows the item list of the group it showed before.
        SaleProductItemAdapter productItemAdapter = new SaleProductItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(productItemAdapter);
        // The nested list shows exactly item.getList() for this group.
        productItemAdapter.setNewData(item.getList());
        if (helper.getAbsoluteAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.ll_root, ColorUtils.getColor(R.color.f8f9fa));
        }
    }
}
