package com.bravivio.im.recycleview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bravivio.clouderwork.widget.recycleview.DividerItemDecoration;
import com.bravivio.hotel.R;

/**
 * A band of the page's grey, of the given height (px), between the items of a vertical list.
 */
public class SimpleDividerItemDecoration extends DividerItemDecoration {

    public SimpleDividerItemDecoration(Context context, int dividerHeight) {
        super(context, ContextCompat.getColor(context, R.color.hui6), dividerHeight);
    }
}
