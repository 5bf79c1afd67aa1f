/*
 * A LinearLayout that builds its own single child, a horizontal scroll view holding an inner row,
 * in the constructor. load then rebuilds that row from a list: for each item it inflates the
 * creator's layout, has a new holder bind it, and appends the view. The row is the only place
 * items go, so they scroll together.
 */
package com.bravivio.clouderwork.widget.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.bravivio.clouderwork.widget.transformerslayout.holder.Holder;
import com.bravivio.clouderwork.widget.transformerslayout.holder.TransformersHolderCreator;

import java.util.List;

/**
 * A horizontally scrolling row of items (e.g. medals), each inflated from the creator's layout
 * and bound by its holder.
 */
public class TransformersLayout extends LinearLayout {
    /**
     * The horizontal container inside the scroll view. Each load clears it and fills it.
     */
    private final LinearLayout row;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransformersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        scrollView.addView(row);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public <T> void load(List<T> data, TransformersHolderCreator<T> creator) {
        // Clearing first makes load replace the items rather than add to them. A null list leaves
        // the row empty.
        row.removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Inflating with row as parent but not attaching gives the item layout params that
            // suit the row, before the holder binds it.
            View itemView = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), row, false);
            Holder<T> holder = creator.createHolder(itemView);
            // The holder receives the whole list and the index as well as the item, so it can
            // style the item by its position. One holder is made per item and is not kept here.
            holder.onBind(getContext(), data, data.get(i), i);
            row.addView(itemView);
        }
    }
}
