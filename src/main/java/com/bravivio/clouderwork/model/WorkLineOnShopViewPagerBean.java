package com.bravivio.clouderwork.model;

import com.bravivio.im.activity.onlineshop.adpater.WorkLineOnShopAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The row of the shop workline holding the data pages.
 */
public class WorkLineOnShopViewPagerBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return WorkLineOnShopAdapter.VIEW_PAGE_TYPE;
    }
}
