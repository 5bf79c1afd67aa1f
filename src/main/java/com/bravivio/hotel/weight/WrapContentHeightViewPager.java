package com.bravivio.hotel.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.bravivio.clouderwork.widget.viewpager.MyViewPager;

/**
 * ViewPager as tall as its tallest page; see MyViewPager.
 */
public class WrapContentHeightViewPager extends MyViewPager {
    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
