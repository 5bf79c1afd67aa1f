/*
 * A FlowLayout that fills itself from a TagAdapter, one child view per item.
 */
package com.bravivio.imui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose children are the tag views of its adapter.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Old tags are removed first, so a new adapter replaces the current tags instead of adding
        // to them. A null adapter leaves the layout empty.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Views are built only here. A later change to the data shows up only after setAdapter
            // is called again.
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
        }
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }
}
