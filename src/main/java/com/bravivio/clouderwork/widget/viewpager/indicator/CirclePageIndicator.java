/*
 * Draws one dot per page of a bound ViewPager and fills the dot of the current page. setViewPager
 * registers the view as the pager's page-change listener, so page selections update currentPage
 * and trigger a redraw. Every callback is passed on to the single listener set with
 * setOnPageChangeListener. The dot count is read from the pager's adapter on each measure and
 * draw, so notifyDataSetChanged must be called after the adapter's count changes.
 */
package com.bravivio.clouderwork.widget.viewpager.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of the bound ViewPager, with the current page's dot filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels: 3dp converted once with the display density, e.g. 6px at density 2.
     */
    private final float radius;
    private ViewPager viewPager;
    /**
     * Only one listener is kept; a new call replaces the old one, and null stops the passing on.
     */
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        pagePaint.setColor(Color.parseColor("#80FFFFFF"));
        fillPaint.setColor(Color.WHITE);
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            // Detach from the old pager first so its page changes stop moving the dot.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = view.getCurrentItem();
        // A new pager may have a different page count and so a different width.
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // Set directly so the dot moves even when no pager is bound.
        currentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * Zero when no pager or no adapter is bound.
     */
    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes four radii of width: with 5 pages and a 6px radius that is 120px plus
        // horizontal padding, which resolveSize then fits to the parent's spec.
        int width = (int) (count() * radius * 4 + getPaddingLeft() + getPaddingRight());
        // One dot diameter plus vertical padding plus one pixel.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        // No dots for zero or one page, though onMeasure still reserves width for one.
        if (count <= 1) {
            return;
        }
        float step = radius * 4;
        // Centres the row: with width 200, 5 pages and step 24, start is (200 - 96) / 2 = 52,
        // giving centres at 52, 76, 100, 124 and 148.
        float start = (getWidth() - step * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The modulo wraps a position past the last page, e.g. 7 with 5 pages fills dot 2.
            canvas.drawCircle(start + i * step, cy, radius, i == currentPage % count ? fillPaint : pagePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll progress only reaches the outer listener; the dots change on selection alone.
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
