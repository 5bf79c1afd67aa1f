/*
 * Draws group headers and divider lines for a RecyclerView list of search messages, where a group
 * is a run of items sharing the same sort string. getItemOffsets reserves space above each item,
 * either a header's height when the item starts a new group or a line's height otherwise. onDraw
 * paints the header band or divider into that space using the same rule. onDrawOver paints a
 * sticky header for the first visible item, and it casts the layout manager to
 * LinearLayoutManager. The data list is shared by all three and can be swapped with setData.
 */
package com.bravivio.im.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.hotel.R;
import com.bravivio.tt.retrofit.model.im.bean.ISearchMessage;

import java.util.List;

/**
 * Header text and line colours and sizes are read once from resources in the constructor, so later
 * theme or size changes need a new instance.
 */
public class SearchTitleItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "TitleItemDecoration";

    private Paint mPaint;
    private Rect mBounds;


    private int mTitleHeight;
    private int mTitleTextSize;
    private int mTitleTextColor;
    private int mTitleTextPadding;
    private int mTitleTextBgColor;
    private int mLineColor;
    private int mlineHeight;
    private int mMarginLeft;
    private List<ISearchMessage> mData;

    private Context context;

    public SearchTitleItemDecoration(Context context, List<ISearchMessage> data) {
        this.context = context;
        this.mData = data;
        mPaint = new Paint();
        mBounds = new Rect();
        mTitleHeight = (int) context.getResources().getDimension(R.dimen.dp_44);
        mTitleTextSize = (int) context.getResources().getDimension(com.chad.library.R.dimen.sp_14);
        mTitleTextPadding = (int) context.getResources().getDimension(R.dimen.dp_16);
        mTitleTextBgColor = ContextCompat.getColor(context, R.color.hui6);
        mTitleTextColor = ContextCompat.getColor(context, R.color.hui12);
        mlineHeight = (int) context.getResources().getDimension(bravivio.imsdk.R.dimen.dp_1);
        mLineColor = ContextCompat.getColor(context, R.color.item_line_color);
        //绘制字体的属性设置
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);
        mMarginLeft = (int) context.getResources().getDimension(R.dimen.dp_17);
    }

    /**
     * Replaces only the list reference. The caller must still make the RecyclerView redraw and lay
     * out again, because the offsets are computed during layout.
     */
    public void setData(List<ISearchMessage> data) {
        this.mData = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // Each attached child is checked with the same rule as getItemOffsets, so every header or
        // line fits exactly in the gap reserved above that child.
        View view;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        RecyclerView.LayoutParams params;
        int position;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            view = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) view.getLayoutParams();
            //这个item对应Adapter中那个item的位置
            position = params.getViewLayoutPosition();
            int top = view.getTop();
            // A layout position beyond the list ends the whole loop, so no later children get
            // headers or lines on this pass.
            if (position >= mData.size()) {
                return;
            }
            String sortText = position > -1 ? mData.get(position).getSortString() : null;
            if (position > -1) {
                // The first item gets a header only when its sort string is non-empty. Otherwise
                // no gap is reserved above it and nothing is drawn.
                if (position == 0) {
                    if (!TextUtils.isEmpty(sortText)) {
                        drawTitle(c, left, right, view, params, position);
                    }
                } else {
                    // An item with an empty sort string, or the same one as the item before it,
                    // stays in the current group and gets only a divider, indented by mMarginLeft.
                    if (TextUtils.isEmpty(sortText) || (!TextUtils.isEmpty(sortText)
                            && sortText.equals(mData.get(position - 1).getSortString()))) {
                        drawLine(c, left + mMarginLeft, top, right);
                    } else {
                        drawTitle(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    private void drawLine(Canvas c, int left, int top, int right) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mlineHeight);
        c.drawLine(left, top, right, top, mPaint);
    }

    /**
     * Fills the reserved header band just above the child's top margin with the background colour,
     * then draws the sort string inside it. For example, with a 88 px band and 30 px text bounds,
     * the baseline sits 88/2 - 30/2 = 29 px above the band's bottom edge, which roughly centres
     * the text vertically.
     */
    private void drawTitle(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        if (mData == null || mData.isEmpty() || position >= mData.size())
            return;
        mPaint.setColor(mTitleTextBgColor);
        c.drawRect(left, view.getTop() - params.topMargin - mTitleHeight, right, view.getTop() - params.topMargin, mPaint);
        mPaint.setColor(mTitleTextColor);
        mPaint.getTextBounds(mData.get(position).getSortString(), 0, mData.get(position).getSortString().length(), mBounds);
        c.drawText(mData.get(position).getSortString(), view.getPaddingLeft() + mTitleTextPadding, view.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    /**
     * 通过这个方法可以在RecyclerView已经绘制完周围的Item后再绘制其他内容
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs after the children are drawn, so the pinned header covers whatever item is scrolled
        // under the top padding.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        if (mData == null || mData.isEmpty() || pos >= mData.size()) {
            return;
        }
        String tag = mData.get(pos).getSortString();
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        View view = parent.findViewHolderForLayoutPosition(pos).itemView;
        boolean flag = false;
        // When the next item starts a different group and the first visible item's bottom has
        // risen above the header height, the canvas is shifted up so the next header pushes the
        // current one off. For example, a bottom of 30 with a height of 88 shifts it up by 58.
        if (pos + 1 < mData.size()) {
            if (tag != null && !tag.equals(mData.get(pos + 1).getSortString())) {
                if ((view.getHeight() + view.getTop()) < mTitleHeight) {
                    c.save();
                    flag = true;
                    c.translate(0, view.getHeight() + view.getTop() - mTitleHeight);
                }
            }
        }

        mPaint.setColor(mTitleTextBgColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, mPaint);
        mPaint.setColor(mTitleTextColor);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        c.drawText(tag, view.getPaddingLeft() + mTitleTextPadding,
                parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
        // Restores the canvas only when it was saved, so the save and restore calls stay paired.
        if (flag) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Runs during layout. The result has to match the decisions made in onDraw, or the headers
        // will overlap the items.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (mData == null || mData.isEmpty() || position >= mData.size()) {
            return;
        }
        String sortText = position > -1 ? mData.get(position).getSortString() : null;
        if (position > -1) {
            if (position == 0) {
                if (!TextUtils.isEmpty(sortText)) {
                    outRect.set(0, mTitleHeight, 0, 0);
                }
            } else {
                if (TextUtils.isEmpty(sortText) || (!TextUtils.isEmpty(sortText)
                        && sortText.equals(mData.get(position - 1).getSortString()))) {
                    outRect.set(0, mlineHeight, 0, 0);
                } else {
                    outRect.set(0, mTitleHeight, 0, 0);
                }
            }
        }
    }
}
