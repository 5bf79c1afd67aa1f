/*
 * Common binding contract for holders that render parts of one combined statistics bean.
 */
package com.bravivio.im.activity.onlineshop.viewholder;

import com.bravivio.tt.retrofit.model.shop.ShopDataStatisticBean;

/**
 * 店铺数据统计
 */
public interface IDataViewHolder {
    void convert(ShopDataStatisticBean shopBean, int pos);
}
