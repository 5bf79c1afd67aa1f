/*
 * Builds a tab strip for a MagicIndicator from a list of titles and links it to a
 * FragmentContainerHelper. Both public entry points share one builder and differ only in the three
 * colour strings, for normal text, selected text and the underline. Each tab tap first tells the
 * helper which page is selected, so the indicator moves. It then passes the tab index to the
 * OnTabSelectedListener, if one was given.
 */
package com.bravivio.clouderwork.widget.magicindicator;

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

    /**
     * Builds the same strip as initMagicIndicatorWhite and differs only in its colour set. titles
     * must not be null, because the adapter reads it directly.
     */
    public static void initMagicIndicator(final Context mContext, final FragmentContainerHelper mFragmentContainerHelper,
                                          MagicIndicator mMagicIndicator, final List<String> titles,
                                          final OnTabSelectedListener onTabSelectedListener) {
        realInitMagicIndicator(mContext, mFragmentContainerHelper, mMagicIndicator, titles,
                onTabSelectedListener, "#D9000000", "#FF948047", "#FF948047");
    }

    public static void initMagicIndicatorWhite(final Context mContext,
                                               final FragmentContainerHelper mFragmentContainerHelper,
                                               MagicIndicator mMagicIndicator, final List<String> titles,
                                               final OnTabSelectedListener onTabSelectedListener) {
        realInitMagicIndicator(mContext, mFragmentContainerHelper, mMagicIndicator, titles,
                onTabSelectedListener, "#D9FFFFFF", "#FFFFFF", "#FFFFFF");
    }

    /**
     * The colours are hex strings parsed with Color.parseColor each time a title or the indicator
     * is created. A malformed string therefore throws IllegalArgumentException when the navigator
     * builds its views, not on entry here.
     */
    private static void realInitMagicIndicator(final Context mContext, final FragmentContainerHelper mFragmentContainerHelper,
                                               MagicIndicator mMagicIndicator, final List<String> titles,
                                               final OnTabSelectedListener onTabSelectedListener,
                                               final String normalColor, final String selectedColor, final String indicatorColor) {
        CommonNavigator mCommonNavigator = new CommonNavigator(mContext);
        // With adjust mode off, each title keeps its own width and the strip can scroll, instead
        // of the bar being divided evenly among the tabs.
        mCommonNavigator.setAdjustMode(false);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles is captured by reference, so its current size is read each time the
                // navigator asks for the count.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BoldPagerTitleView boldPagerTitleView = new BoldPagerTitleView(context);
                boldPagerTitleView.setText(titles.get(index));
                boldPagerTitleView.setNormalColor(Color.parseColor(normalColor));
                boldPagerTitleView.setSelectedColor(Color.parseColor(selectedColor));
                boldPagerTitleView.setTextSize(14);
                // index is captured per tab, so each listener reports its own position.
                boldPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The helper is told first, so the indicator is already on the new tab
                        // when the callback runs. A null listener is skipped.
                        mFragmentContainerHelper.handlePageSelected(index);
                        if (null != onTabSelectedListener) {
                            onTabSelectedListener.onSelected(index);
                        }
                    }
                });
                return boldPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                float lineHeight = SizeUtils.dp2px(mContext, 2);
                // MODE_EXACTLY draws the line at the fixed 20dp width set next, rather than
                // matching the width of the title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(SizeUtils.dp2px(mContext, 20));
                linePagerIndicator.setLineHeight(lineHeight);
                // A radius of half the line height rounds the ends fully: a 2dp line gets a 1dp
                // radius.
                linePagerIndicator.setRoundRadius(lineHeight / 2);
                linePagerIndicator.setYOffset(0);
                linePagerIndicator.setColors(Color.parseColor(indicatorColor));
                return linePagerIndicator;
            }
        });

        // The navigator is set first, so that when the helper is attached, the indicator already
        // has its navigator and adapter to pass page changes to.
        mMagicIndicator.setNavigator(mCommonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(mMagicIndicator);
    }

    public interface OnTabSelectedListener {
        void onSelected(int index);
    }
}
