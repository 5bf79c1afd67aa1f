/*
 * Binds a search-history entry: convert shows the highlighted past query and wires two clicks, the
 * close icon asking the listener to delete the entry at its position and the row reporting it as
 * hisContent.
 */
package com.bravivio.im.adapter.hold;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravivio.im.adapter.SearchMessageAdapter;
import com.bravivio.imui.utils.TextSpan;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

import bravivio.imsdk.R;

public class SearchHisViewHolder extends SearchBaseViewHolder
        implements ISearchViewHolder {
    private TextView title;
    private ImageView close;
    private RelativeLayout main;

    public SearchHisViewHolder(View view, SearchMessageAdapter.OnItemClickListener  onItemClickListener) {
        super(view, onItemClickListener);
        title = view.findViewById(R.id.tv_title);
        close = view.findViewById(com.bravivio.hotel.R.id.iv_close);
        main = view.findViewById(com.bravivio.hotel.R.id.rl_main_view);
    }

    @Override
    public void convert(final ISearchMessage item, final int position) {
        // A null item returns early, so neither listener is replaced.
        if (item == null) return;
        // Null or empty titles become "" before highlighting.
        title.setText(
                TextSpan.buildSearchTextColor(TextUtils.isEmpty(item.getDisplayTitle())?"":item.getDisplayTitle()));
        // position is captured at bind time and passed to onDeleteClicked with the item.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onDeleteClicked(item, position);
                }
            }
        });
        // Row clicks pass the type but not the position.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClicked(item, ISearchMessage.SearchItemType.hisContent);
                }
            }
        });
    }
}
