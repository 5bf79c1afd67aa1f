/*
 * Binds a contact result in the search list, choosing between the bare name and a
 * name-plus-nickname span. Row taps are sent with the bean and its type to the shared listener.
 */
package com.bravivio.im.activity.company.org.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.clouderwork.UserProvider;
import com.bravivio.im.activity.company.org.bean.SearchBean;
import com.bravivio.im.activity.company.present.view.OnOrgItemClickListener;
import com.bravivio.imui.utils.TextSpan;

import bravivio.imsdk.R;

/**
 * 搜索联系人
 *
 */
public class SearchContactsHolder extends BaseViewHolder implements ISearchViewHolder {

    private TextView name;
    private OnOrgItemClickListener iOnItemClickListener;

    public SearchContactsHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        name = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void convert(final SearchBean item, int position) {
        // When UserProvider.isCompany is true, only the name is shown, even if a nickname is
        // present.
        if (UserProvider.isCompany()) {
            name.setText(item.getName());
        } else {
            if (!TextUtils.isEmpty(item.getNickname())) {
                // The nickname is wrapped with a space on each side; for name Li and nickname Lee,
                // TextSpan receives Li and " (Lee) ".
                name.setText(TextSpan.buildMemberNickNameText(item.getName(), " (" + item.getNickname() + ") "));
            } else {
                name.setText(item.getName());
            }
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item,item.getType());
            }
        });
    }
}
