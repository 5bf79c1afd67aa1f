/*
 * Holder for a separator row in the OKR list; convert takes the same arguments as the other OKR
 * holders but changes nothing.
 */
package com.bravivio.im.adapter.hold;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.tt.retrofit.model.clouderwork.OkrDetailRecyclerBean;

/**
 * 分割线
 */
public class OkrLineViewHolder extends BaseViewHolder {
    public OkrLineViewHolder(View view) {
        super(view);
    }

    public void convert(final OkrDetailRecyclerBean item, final int position) {
    }
}
