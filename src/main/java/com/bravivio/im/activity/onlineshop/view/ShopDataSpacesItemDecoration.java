package com.bravivio.im.activity.onlineshop.view;

import com.bravivio.clouderwork.widget.recycleview.SpacesItemDecoration;

/**
 * Space (px) beside and below each card of the shop statistics list.
 */
public class ShopDataSpacesItemDecoration extends SpacesItemDecoration {

    public ShopDataSpacesItemDecoration(int space) {
        super(space, space);
    }
}
