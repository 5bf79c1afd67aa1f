/*
 * Binding contract shared by shop-list rows, so holders can be bound interchangeably.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import com.bravivio.tt.retrofit.model.shop.ShopBean;

/**
 * 商铺列表
 */
public interface IShopViewHolder {
    void convert(ShopBean shopBean, int pos);
}
