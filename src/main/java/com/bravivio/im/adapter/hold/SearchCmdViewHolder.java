/*
 * Binds a command-style search result: convert shows a highlighted title and plain description,
 * and a click on the row reports the item as a cmdMessage to the shared listener.
 */
package com.bravivio.im.adapter.hold;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.im.adapter.SearchMessageAdapter;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

import bravivio.imsdk.R;

/**
 * 命令式搜索绑定视图
 */

public class SearchCmdViewHolder extends SearchBaseViewHolder
        implements ISearchViewHolder {

    private TextView title;
    private TextView description;
    private RelativeLayout main;

    public SearchCmdViewHolder(View view, SearchMessageAdapter.OnItemClickListener onItemClickListener) {
        super(view, onItemClickListener);
        // The title id comes from the imsdk R class while the other two come from the hotel R
        // class.
        title = view.findViewById(R.id.tv_title);
        description = view.findViewById(com.bravivio.hotel.R.id.tv_description);
        main = view.findViewById(com.bravivio.hotel.R.id.rl_main_view);
    }

    @Override
    public void convert(final ISearchMessage item, final int position) {
        // A null item returns at once, leaving the views as a previous bind set them.
        if (item == null) return;
        // Empty or null titles and descriptions become "" so the views are cleared rather than
        // given null.
        title.setText(TextSpan.buildSearchTextColor(TextUtils.isEmpty(item.getDisplayTitle())?"":item.getDisplayTitle()));
        description.setText(TextUtils.isEmpty(item.getDescription())?"":item.getDescription());
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(item,ISearchMessage.SearchItemType.cmdMessage);
                }
            }
        });
    }
}
