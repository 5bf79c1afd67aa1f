/*
 * Binds a list of department entries, showing each group name. An underline view is visible for
 * entries whose isSelect() is true and hidden for the others. Selection lives in the items, so
 * moving the highlight means updating isSelect on the items and then refreshing the adapter.
 */
package com.bravivio.clouderwork.view.adapter.integral.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.clouderwork.IntegralCompanyOrg;

import java.util.List;

public class IntegralRankDepartAdapter extends BaseQuickAdapter<IntegralCompanyOrg.ResultBean.ChildrenBean, BaseViewHolder> {
    public IntegralRankDepartAdapter(List<IntegralCompanyOrg.ResultBean.ChildrenBean> data) {
        super(R.layout.adater_integral_ranking_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCompanyOrg.ResultBean.ChildrenBean item) {
        TextView name = helper.getView(R.id.department_name);
        View view = helper.getView(R.id.view_line);
        name.setText(item.getGroupName());
        // Both branches set the text color and the line visibility, because rows are recycled.
        if (item.isSelect()) {
            name.setTextColor(Color.parseColor("#FFEAC3"));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            name.setTextColor(Color.parseColor("#ffffeac3"));
        }
    }
}
