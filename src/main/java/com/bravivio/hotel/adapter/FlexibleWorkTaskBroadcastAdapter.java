/*
 * Shows the content text of each broadcast entry in a single text view and uses no other field of
 * the bean.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.FlexibleWorkTaskBroadcastBean;

public class FlexibleWorkTaskBroadcastAdapter extends BaseQuickAdapter<FlexibleWorkTaskBroadcastBean.ContentDTO, BaseViewHolder> {

    public FlexibleWorkTaskBroadcastAdapter() {
        super(R.layout.item_flexble_work_task_broadcast_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlexibleWorkTaskBroadcastBean.ContentDTO item) {
        helper.setText(R.id.tv_content, item.getContent());
    }
}
