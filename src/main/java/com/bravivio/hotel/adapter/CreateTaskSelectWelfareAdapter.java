/*
 * Binds each selectable welfare option to a row with a checkbox and a title.
 */
package com.bravivio.hotel.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.hotel.bean.CreateTaskSelectWelfareBean;

/**
 * 创建福利任务 选择福利
 */
public class CreateTaskSelectWelfareAdapter extends BaseQuickAdapter<CreateTaskSelectWelfareBean, BaseViewHolder> {

    public CreateTaskSelectWelfareAdapter() {
        super(R.layout.item_create_task_select_welfare);
    }


    @Override
    protected void convert(BaseViewHolder helper, CreateTaskSelectWelfareBean item) {

        CheckBox cbSelect = helper.getView(R.id.cb_select);
        // The checked state is set from the item on every bind, so a recycled row does not keep
        // the previous option's check.
        cbSelect.setChecked(item.getSelect());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
