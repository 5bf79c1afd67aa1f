/*
 * Lists single-choice options, showing each title with a check image that is visible only when the
 * item's select flag is set. Both branches set visibility, so a recycled row never keeps a stale
 * mark.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.DialogSingleSelectBean;

public class InComeManagerSingleSelectAdapter extends BaseQuickAdapter<DialogSingleSelectBean, BaseViewHolder> {

    public InComeManagerSingleSelectAdapter() {
        super(R.layout.item_income_manager_single_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, DialogSingleSelectBean item) {
        holder.setText(R.id.tv_name, item.getTitle());
        if (item.getSelect()) {
            holder.setVisible(R.id.img_right, true);
        } else {
            holder.setVisible(R.id.img_right, false);
        }
    }
}
