/*
 * List row for a multi-type adapter: it holds one stock summary result and reports the adapter's
 * normal type so that layout is used.
 */
package com.bravivio.clouderwork.model;

import com.bravivio.im.fragment.onlineshop.adapter.InventoryManagerAdapter;
import com.bravivio.tt.retrofit.model.shop.StockKanBanBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The stock summary row at the top of the inventory screen.
 */
public class InventoryManagerNormalBean implements MultiItemEntity {
    /**
     * Stays null until setResultBean is called.
     */
    private StockKanBanBean.ResultBean resultBean;

    public StockKanBanBean.ResultBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(StockKanBanBean.ResultBean resultBean) {
        this.resultBean = resultBean;
    }

    @Override
    public int getItemType() {
        return InventoryManagerAdapter.TYPE_NORMAL;
    }
}
