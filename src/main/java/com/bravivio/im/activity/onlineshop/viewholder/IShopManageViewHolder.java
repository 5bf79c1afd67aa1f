/*
 * Binding contract shared by shop-management rows, item and add rows alike.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import com.bravivio.tt.retrofit.model.shop.ShopBean;

/**
 * 商铺列表
 */
public interface IShopManageViewHolder {
    void convert(ShopBean shopBean, int pos);
}
