package com.bravivio.clouderwork.view.adapter.integral.sticky;

import android.view.View;

import com.bravivio.clouderwork.view.adapter.integral.adapter.IntegralRecordEnum;

/**
 * The month headers of the points record stick: their holders tag the item view true, all other
 * rows false.
 */
public class ExampleStickyView implements StickyView {
    @Override
    public boolean isStickyView(View view) {
        return Boolean.TRUE.equals(view.getTag());
    }

    @Override
    public int getStickViewType() {
        return IntegralRecordEnum.MONTH.value();
    }
}
