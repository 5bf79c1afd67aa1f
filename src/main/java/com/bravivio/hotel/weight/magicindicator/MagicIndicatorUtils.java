/*
 * Sets up a horizontally scrolling tab strip on a MagicIndicator from a list of title strings. The
 * two public entry points differ only in the three color strings they hand to
 * realInitMagicIndicator. That method builds a CommonNavigator whose adapter creates one bold
 * title per string and a fixed-width line indicator, then attaches the indicator to the caller's
 * FragmentContainerHelper. A title tap first moves the selection through that shared helper and
 * then reports the index to the optional listener.
 */
package com.bravivio.hotel.weight.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.duke.dfileselector.util.SizeUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MagicIndicatorUtils {
    public static void initMagicIndicator(Context mContext, FragmentContainerHelper mFragmentContainerHelper, MagicIndicator mMagicIndicator, List<String> titles , OnTabSelectedListener onTabSelectedListener) {
        // These strings are parsed later by Color.parseColor, which accepts both the #RRGGBB and
        // #AARRGGBB forms; both forms appear in the two public methods.
        String normalColor = "#D9000000";
        String selectedColor = "#FF948047";
        String indicatorColor = "#FF948047";

        realInitMagicIndicator(mContext, mFragmentContainerHelper, mMagicIndicator, titles, onTabSelectedListener, normalColor, selectedColor, indicatorColor);
    }

    /**
     * Same setup as initMagicIndicator, but it passes white-based colors for the titles and the
     * indicator line.
     */
    public static void initMagicIndicatorWhite(Context mContext, FragmentContainerHelper mFragmentContainerHelper, MagicIndicator mMagicIndicator, List<String> titles , MagicIndicatorUtils.OnTabSelectedListener onTabSelectedListener) {
        String normalColor = "#D9FFFFFF";
        String selectedColor = "#FFFFFF";
        String indicatorColor = "#FFFFFF";

        realInitMagicIndicator(mContext, mFragmentContainerHelper, mMagicIndicator, titles, onTabSelectedListener, normalColor, selectedColor, indicatorColor);
    }

    private static void realInitMagicIndicator(Context mContext, FragmentContainerHelper mFragmentContainerHelper, MagicIndicator mMagicIndicator, List<String> titles , OnTabSelectedListener onTabSelectedListener, String normalColor, String selectedColor, String indicatorColor) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, each title keeps its own width and the strip can scroll, instead
        // of the indicator width being split evenly among the titles.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the list passed in, so the tab count is titles.size() whenever the
                // navigator asks; an empty list yields no tabs.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
                boldPagerTitleView.setText(titles.get(index));
                // Colors are parsed each time a title view is created, so an invalid color string
                // throws IllegalArgumentException at that point rather than when the public method
                // is called.
                boldPagerTitleView.setNormalColor(Color.parseColor(normalColor));
                boldPagerTitleView.setSelectedColor(Color.parseColor(selectedColor));
                boldPagerTitleView.setTextSize(14);
                boldPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updating the helper first moves the indicator and title selection. Only
                        // then is the listener told the tapped index, and a null listener is
                        // skipped.
                        mFragmentContainerHelper.handlePageSelected(index);
                        if (onTabSelectedListener != null) onTabSelectedListener.onSelected(index);
                    }
                });
                return boldPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float indicatorWith = SizeUtils.dp2px(mContext, 2);
                // MODE_EXACTLY makes the line use the fixed 20 dp width set below instead of
                // following the width of each title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(SizeUtils.dp2px(mContext, 20));
                indicator.setLineHeight(indicatorWith);
                // A radius of half the line height fully rounds both ends of the 2 dp line.
                indicator.setRoundRadius(indicatorWith / 2);
                // Zero offset keeps the line on the bottom edge of the strip.
                indicator.setYOffset(0);
                indicator.setColors(Color.parseColor(indicatorColor));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the helper to this indicator, so handlePageSelected calls, including those made by
        // the title taps above, drive the indicator.
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
    }

    /**
     * Receives the zero-based index of the tapped title, matching its position in the titles list.
     */
    public interface OnTabSelectedListener {
        void onSelected(int index);
    }
}
