/*
 * Binds a plain department row in the browse view, with the name and the member total in
 * full-width brackets but no checkbox. A tap anywhere on the row sends the item to onItemClick
 * with the ORG type value.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.org.enums.OrgType;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgDepartmentHolder extends BaseViewHolder implements IOrgViewHolder {
    private TextView mCompany, mNum;
    private OnOrgItemClickListener iOnItemClickListener;

    public OrgDepartmentHolder(View itemView, OnOrgItemClickListener onOrgItemClickListener) {
        super(itemView);
        iOnItemClickListener = onOrgItemClickListener;
        mCompany = (TextView) itemView.findViewById(R.id.tv_company);
        mNum = itemView.findViewById(R.id.tv_num);
    }

    @Override
    public void convert(final OrgBean item,final int position) {
        mCompany.setText(item.getCompanyName());
        // For a department of 12 members the count reads （12）.
        mNum.setText("（" + item.getCompanyNum() + "）");
        // The listener is set on each bind, so a tap always refers to the item now shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item, OrgType.ORG.value());
            }
        });
    }
}
