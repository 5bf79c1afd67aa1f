/*
 * A ViewGroup that does flow layout. onMeasure walks the children and wraps a row when the next
 * child would pass the inner width. It also records in shown how many children fit, which in
 * single-line mode stops at the first wrap. onLayout repeats the same walk to place the first
 * shown children and collapses the rest to empty bounds. Both passes use the same spacing and the
 * same wrap rule, so positions match the measured height.
 */
package com.bravivio.clouderwork.widget.taglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new line when a row is full.
 */
public class TagListView extends ViewGroup {
    /**
     * 8dp in pixels, used as the gap between tags in a row, the gap between rows, and the
     * horizontal padding of tags from addTags.
     */
    private final int spacing;
    /** Set by setTagsLine: only the tags that fit on the first row are shown. */
    private boolean singleLine;
    /**
     * Count of leading children that onMeasure found room for, and onLayout places only those. It
     * equals the child count unless singleLine stopped the walk.
     */
    private int shown;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /**
     * Replaces the tags by one view per text, inflated from layoutId (a TextView layout).
     */
    public void setTags(List<String> tags, int layoutId) {
        singleLine = false;
        fillTags(tags, layoutId);
    }

    /**
     * As setTags, on one row: tags that do not fit on it are left out.
     */
    public void setTagsLine(List<String> tags, int layoutId) {
        singleLine = true;
        fillTags(tags, layoutId);
    }

    private void fillTags(List<String> tags, int layoutId) {
        // Both setters replace every existing child, including tags added with addTags.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            view.setText(tag);
            addView(view);
        }
    }

    /** Adds one plain text view per tag, styled by the tag's resources. */
    public void addTags(List<Tag> tags) {
        // Appends to the existing children without clearing them and keeps the current singleLine
        // mode. A null list throws.
        for (Tag tag : tags) {
            TextView view = new TextView(getContext());
            view.setText(tag.getTitle());
            int padding = spacing / 2;
            view.setPadding(spacing, padding, spacing, padding);
            if (tag.getTextColorResId() != 0) {
                view.setTextColor(getResources().getColor(tag.getTextColorResId()));
            }
            if (tag.getBackgroundResId() != 0) {
                view.setBackgroundResource(tag.getBackgroundResId());
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available to tags inside the padding, taken from the spec size whatever its
        // mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        shown = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check places the first tag of each row even if it is wider than the row,
            // so a row is never empty. With maxWidth 300, spacing 24 and three 100 px tags: after
            // two tags x is 248, and 248 + 100 > 300 wraps the third.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                if (singleLine) {
                    // The remaining children are neither measured nor counted in the height.
                    // onLayout gives them zero-size bounds.
                    shown = i;
                    break;
                }
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x includes the trailing spacing after each tag, so the fit test for the next tag
            // already accounts for the gap before it.
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // y + rowHeight is the bottom of the last row, since y points at the top of the current
        // row.
        int height = getChildCount() == 0 ? 0 : y + rowHeight;
        // The width always fills the spec size, and the height is the content height limited by
        // the parent through resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i >= shown) {
                // Children beyond shown still exist, but with empty bounds they draw nothing and
                // take no touches.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The same wrap test as onMeasure, so every child lands on the row that the measured
            // height allowed for.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
