package com.bravivio.clouderwork.view.adapter.user.holder;

import com.bravivio.tt.retrofit.base.im.CollectAllBean;

/**
 * A row of the collection list that binds one collected item.
 */
public interface ICollectViewHolder {
    void convert(CollectAllBean item, int position);
}
