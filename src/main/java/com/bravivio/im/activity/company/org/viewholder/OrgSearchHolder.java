/*
 * Binds the search entry in the organization list. It draws nothing from its OrgBean and only
 * wires the search text view so that a tap there is forwarded.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

/**
 * 组织搜索
 *
 */
public class OrgSearchHolder extends BaseViewHolder implements IOrgViewHolder {

    private TextView mTSearech;
    private OnOrgItemClickListener iOnItemClickListener;

    public OrgSearchHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mTSearech = itemView.findViewById(R.id.tv_search);
    }

    @Override
    public void convert(final OrgBean item, int position) {
        // Only the tv_search view is clickable, not the whole row. The listener receives the
        // clicked view through onItemChildClick instead of a bean and type.
        mTSearech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemChildClick(v);
            }
        });
    }
}
