/*
 * Shows customer follow-up records: date, follower with department in parentheses, record content,
 * progress and issues, each copied straight from the bean.
 */
package com.bravivio.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.hotel.CustomerDynamicBean;

public class ConsumeDynamicAdapter extends BaseQuickAdapter<CustomerDynamicBean.ContentDTO, BaseViewHolder> {

    public ConsumeDynamicAdapter() {
        super(R.layout.item_consume_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerDynamicBean.ContentDTO item) {
        helper.setText(R.id.tvLabelTime, item.getDate());
        // Follower "A" in department "Sales" shows "A(Sales)"; a null part appears as "null".
        helper.setText(R.id.tvName, item.getFollower() + "(" + item.getFollowerDepartment() + ")");
        helper.setText(R.id.tvRecord, item.getRecordContent());
        helper.setText(R.id.tvProgress, item.getProgress());
        helper.setText(R.id.tvProblem, item.getIssues());
    }
}
