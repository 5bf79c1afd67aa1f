package com.bravivio.clouderwork.widget.magicindicator;

import android.content.Context;

/**
 * Tab title that is bold while selected; see the hotel BoldPagerTitleView.
 */
public class BoldPagerTitleView extends com.bravivio.hotel.weight.magicindicator.BoldPagerTitleView {
    public BoldPagerTitleView(Context context) {
        super(context);
    }
}
