package com.bravivio.clouderwork.model;

import com.bravivio.im.fragment.onlineshop.adapter.InventoryManagerAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The row of the inventory screen holding the in/out pages.
 */
public class InventoryManagerViewPagerBean implements MultiItemEntity {
    @Override
    public int getItemType() {
        return InventoryManagerAdapter.TYPE_VIEWPAGER;
    }
}
