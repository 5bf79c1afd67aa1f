package com.bravivio.clouderwork.widget.recycleview;

import android.content.res.Resources;

/**
 * Even gaps of the given dp between the cells of a grid.
 */
public class GridItemDecoration extends DividerGridItemDecoration {
    public GridItemDecoration(int spaceDp) {
        super((int) (spaceDp * Resources.getSystem().getDisplayMetrics().density + 0.5f));
    }
}
