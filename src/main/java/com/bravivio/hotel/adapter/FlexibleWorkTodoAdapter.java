/*
 * Shows each to-do entry's content in a single text view, followed by ">>" as a link cue.
 */
package com.bravivio.hotel.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.FlexibleTodoBean;

public class FlexibleWorkTodoAdapter extends BaseQuickAdapter<FlexibleTodoBean.ContentDTO, BaseViewHolder> {

    public FlexibleWorkTodoAdapter() {
        super(R.layout.item_flexble_work_todo_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlexibleTodoBean.ContentDTO item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Plain string concatenation is used, so a null content is shown as "null>>".
        tvContent.setText(item.getContent() + ">>");
    }
}
