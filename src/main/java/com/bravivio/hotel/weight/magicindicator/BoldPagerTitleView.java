/*
 * Tab title that sets fake bold on its text paint when its tab is selected and clears it on
 * deselection, on top of the superclass's colour change. invalidate is needed because changing a
 * Paint flag does not redraw the view by itself.
 */
package com.bravivio.hotel.weight.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Tab title whose text is bold while its tab is selected.
 */
public class BoldPagerTitleView extends ColorTransitionPagerTitleView {
    public BoldPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // super runs first so the inherited colour change is applied before the bold flag.
        super.onSelected(index, totalCount);
        getPaint().setFakeBoldText(true);
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        getPaint().setFakeBoldText(false);
        invalidate();
    }
}
