/*
 * A LinearLayout that fills itself with weighted TextView tabs from the pager adapter's titles. It
 * registers itself as the pager's page listener so that current follows the pager. refresh
 * restyles every tab from current and the two colours, so the colour setters and page changes all
 * go through it. initData has to run after the adapter is set, because the tabs are built from it
 * once.
 */
package com.bravivio.clouderwork.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs of equal width, one per page title of a ViewPager, with a line under the selected one;
 * tapping a tab shows its page.
 */
public class FixedIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
    private int textSelectColor = Color.parseColor("#198CFF");
    private int textUnselectColor = Color.parseColor("#73000000");
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab. It is set by initData and onPageSelected, and read only in
     * refresh.
     */
    private int current;

    public FixedIndicator(Context context) {
        this(context, null);
    }

    public FixedIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        // Changing either colour restyles the existing tabs at once, including the underline,
        // which uses the selected colour.
        refresh();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        refresh();
    }

    /** Builds one tab per page of viewPager and selects the tab at index. */
    public void initData(int index, ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Without an adapter no tabs are built, and the pager is still hooked and moved below.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click changes the page, and the highlight follows through onPageSelected
                    // rather than being set here.
                    FixedIndicator.this.viewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the width equally; four tabs on 1080 px get 270
            // each, whatever their titles.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removing before adding keeps this registered once when initData is called again for the
        // same pager.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // current is set directly because setCurrentItem does not call onPageSelected when the
        // pager is already on that page.
        current = index;
        viewPager.setCurrentItem(index);
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == current ? textSelectColor : textUnselectColor);
            tab.getPaint().setFakeBoldText(i == current);
            // A new underline drawable is made on each refresh, and the other tabs lose any
            // background they had.
            tab.setBackground(i == current ? new UnderlineDrawable(textSelectColor) : null);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        refresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** A 2dp line at the bottom. */
    private static class UnderlineDrawable extends android.graphics.drawable.ColorDrawable {
        UnderlineDrawable(int color) {
            super(color);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            canvas.save();
            // Clips to the middle half of the width and the bottom 6 px. On a 200 px wide tab the
            // line runs from x 50 to x 150.
            canvas.clipRect(bounds.left + bounds.width() / 4, bounds.bottom - 6, bounds.right - bounds.width() / 4, bounds.bottom);
            super.draw(canvas);
            canvas.restore();
        }
    }
}
