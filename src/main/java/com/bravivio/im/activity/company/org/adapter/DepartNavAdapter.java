package com.bravivio.im.activity.company.org.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;

import java.util.List;

/**
 * The department breadcrumb: one entry per level, separated by arrows. Tapping an earlier level posts
 * "NAVIGATION" with a Bundle of its index ("poision") and its OrgBean ("data"); the current (last)
 * level is not clickable.
 */
public class DepartNavAdapter extends BaseQuickAdapter<OrgBean, BaseViewHolder> {

    public DepartNavAdapter(Context context, List<OrgBean> data) {
        super(R.layout.adapter_depart_nav, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrgBean item) {
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        boolean last = position == mData.size() - 1;
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getCompanyName());
        name.setTextColor(last ? Color.parseColor("#73000000") : Color.parseColor("#F46A00"));
        helper.getView(R.id.iv_arrow).setVisibility(last ? View.GONE : View.VISIBLE);
        helper.itemView.setOnClickListener(last ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("poision", position);
                bundle.putSerializable("data", item);
                RxBus.get().post("NAVIGATION", bundle);
            }
        });
    }
}
