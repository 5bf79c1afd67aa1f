/*
 * A list adapter that inflates one row layout per item and passes each row and its item to a
 * pluggable holder callback, which fills the views.
 */
package com.bravivio.hotel.weight.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommonListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private CommonListHolder commonListHolder;

    public void setCommonListHolderListener(CommonListHolder commonListHolder) {
        this.commonListHolder = commonListHolder;
    }

    public CommonListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T t) {
        // Without a holder, each row keeps its inflated layout unchanged.
        if (commonListHolder != null) {
            commonListHolder.convert(helper, t);
        }
    }

    public interface CommonListHolder<T> {
        void convert(BaseViewHolder helper, T item);
    }

}
