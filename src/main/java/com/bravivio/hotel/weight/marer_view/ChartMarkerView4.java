package com.bravivio.hotel.weight.marer_view;

import android.content.Context;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * 图表悬浮功能 4 横向柱状图: the value of the touched bar with its unit, shown left of the bar end
 * and centred on the bar.
 */
public class ChartMarkerView4 extends ChartMarkerView {

    public ChartMarkerView4(Context context, int layoutResource, boolean isLarge, String unit) {
        super(context, layoutResource, isLarge, unit);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -(getHeight() / 2f));
    }
}
