/*
 * Lists the progress steps of a product order, putting each step's date in tvLabelTime and its
 * status text in tvProgress. No data is given at construction, so rows appear only once data is
 * set on the adapter.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.ProductOrderDetailBean;

public class ProductDetailProgressAdapter extends BaseQuickAdapter<ProductOrderDetailBean.ContentDTO.ProgressesListDTO, BaseViewHolder> {
    public ProductDetailProgressAdapter() {
        super(R.layout.item_product_detail_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductOrderDetailBean.ContentDTO.ProgressesListDTO item) {
        helper.setText(R.id.tvLabelTime, item.getDate());
        helper.setText(R.id.tvProgress, item.getStatus());
    }
}
