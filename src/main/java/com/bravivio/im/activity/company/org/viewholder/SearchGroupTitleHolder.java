/*
 * Section header shown above group results in the search list. convert ignores the bean and
 * position and always writes the fixed heading text 群组 into tv_title.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.im.activity.company.org.bean.SearchBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;

import bravivio.imsdk.R;

/**
 * 群组标题
 *
 */
public class SearchGroupTitleHolder extends BaseViewHolder implements ISearchViewHolder {

    private TextView title;
    private OnOrgItemClickListener iOnItemClickListener;

    public SearchGroupTitleHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        title =  itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void convert(final SearchBean item, int position) {
        // The heading is hard-coded rather than read from the SearchBean, so every group header
        // looks the same.
        title.setText("群组");
    }
}
