/*
 * Add row for the shop-management list; it binds no data.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.shop.ShopBean;

/**
 * 添加
 */
public class ShopManageAddHolder extends BaseViewHolder implements IShopManageViewHolder {
    public ShopManageAddHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both arguments are ignored, so this row always looks as inflated.
     */
    @Override
    public void convert(ShopBean shopBean, int pos) {

    }
}
