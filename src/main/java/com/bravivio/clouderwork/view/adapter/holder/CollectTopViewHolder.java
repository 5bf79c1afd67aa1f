/*
 * Binds the header row of the collection list, which offers three entries: messages, files and a
 * project entry. It shows no item content. convert only sets whether the project entry is visible
 * and routes each entry's click to onItemChildClick with the tapped view and position, so the
 * listener tells the entries apart by view.
 */
package com.bravivio.clouderwork.view.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.bravivio.clouderwork.view.adapter.user.OnCollectItemClickListener;
import com.bravivio.clouderwork.view.adapter.user.holder.ICollectViewHolder;
import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.base.im.CollectAllBean;

public class CollectTopViewHolder extends CollectBaseViewHolder implements ICollectViewHolder {

    private TextView mProjrct;
    private TextView mMsg;
    private TextView mFile;

    public CollectTopViewHolder(View v, OnCollectItemClickListener listener) {
        super(v, listener);
        mMsg = v.findViewById(R.id.collect_msg);
        mFile = v.findViewById(R.id.collect_file);
        mProjrct = v.findViewById(R.id.collect_projrct);
    }

    @Override
    public void convert(CollectAllBean item, int position) {

        // Source type 1 shows the project entry and 2 hides it. Any other value leaves the
        // visibility from the row's previous binding unchanged.
        if (item.getSourceType() == 1) {
            mProjrct.setVisibility(View.VISIBLE);
        } else if (item.getSourceType() == 2) {
            mProjrct.setVisibility(View.GONE);
        }
        mMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemChildClick(v, position);
            }
        });
        mFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemChildClick(v, position);
            }
        });
        mProjrct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemChildClick(v, position);
            }
        });
    }
}
