/*
 * Base for search-result holders, keeping the adapter's click listener where subclasses read it;
 * it may be null, so subclasses check before calling.
 */
package com.bravivio.im.adapter.hold;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bravivio.im.adapter.SearchMessageAdapter;

public class SearchBaseViewHolder extends BaseViewHolder {
    protected SearchMessageAdapter.OnItemClickListener mOnItemClickListener;
    public SearchBaseViewHolder(View view, SearchMessageAdapter.OnItemClickListener onItemClickListener) {
        super(view);
        mOnItemClickListener = onItemClickListener;
    }
}
