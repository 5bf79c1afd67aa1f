/*
 * Serves as a shop-list row holder that shows its inflated layout unchanged, with no per-item data
 * bound.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

public class AddShopHolder extends BaseViewHolder implements IShopViewHolder {
    public AddShopHolder(View itemView) {
        super(itemView);
    }

    /**
     * Neither the ShopBean nor the position changes this row.
     */
    @Override
    public void convert(ShopBean shopBean, int pos) {

    }
}
