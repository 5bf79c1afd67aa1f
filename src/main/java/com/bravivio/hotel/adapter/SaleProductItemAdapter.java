/*
 * Binds one line of a product group's nested list, showing the sales category, the product and the
 * amount, with the amount formatted by addCommaDots2 and given a currency sign.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.utils.DecimalFormatUtils;
import com.bravivio.tt.retrofit.model.hotel.SaleProductList;

public class SaleProductItemAdapter extends BaseQuickAdapter<SaleProductList.SaleProductItem, BaseViewHolder> {
    public SaleProductItemAdapter() {
        super(R.layout.item_sale_product_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleProductList.SaleProductItem item) {
        helper.setText(R.id.tvSaleType, item.getSalesCategory());
        helper.setText(R.id.tvSaleProduct, item.getSalesProduct());
        helper.setText(R.id.tvSalePrice, "¥"+DecimalFormatUtils.addCommaDots2(item.getSalesAmount()));
    }
}
