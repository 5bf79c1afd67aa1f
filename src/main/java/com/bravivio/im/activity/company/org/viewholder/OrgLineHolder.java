/*
 * Separator row in the organization list: the constructor binds the item view and keeps the
 * listener, and convert leaves the row exactly as its layout draws it.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.im.activity.company.org.bean.OrgBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

/**
 * 组织线
 *
 */
public class OrgLineHolder extends BaseViewHolder implements IOrgViewHolder {

    private  OnOrgItemClickListener iOnItemClickListener;

    public OrgLineHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
    }

    /**
     * Binding does nothing, so every line row looks the same whatever OrgBean or position is
     * passed.
     */
    @Override
    public void convert(OrgBean item, int position) {
    }

}
