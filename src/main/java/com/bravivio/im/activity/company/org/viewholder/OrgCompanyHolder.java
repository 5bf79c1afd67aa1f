/*
 * Binds a company header row that shows only the company name, formatted by
 * TextSpan.buildCompanyText, and attaches no click handling.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.imui.utils.TextSpan;

public class OrgCompanyHolder extends BaseViewHolder implements IOrgViewHolder {
    private TextView mCompany;
    private OnOrgItemClickListener iOnItemClickListener;

    public OrgCompanyHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCompany = itemView.findViewById(R.id.tv_company);
    }

    @Override
    public void convert(final OrgBean item, final int position) {
        // On every bind, the result of buildCompanyText for the current name replaces the text, so
        // any formatting comes from that helper.
        mCompany.setText(TextSpan.buildCompanyText(item.getCompanyName()));
    }
}
