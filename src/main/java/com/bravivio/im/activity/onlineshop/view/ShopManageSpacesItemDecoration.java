package com.bravivio.im.activity.onlineshop.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;

/**
 * Space (px) around the cards of the shop lists: beside and below each card, and above the first.
 */
public class ShopManageSpacesItemDecoration extends SpacesItemDecoration {
    private final int space;

    public ShopManageSpacesItemDecoration(int space) {
        super(space, space);
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
