/*
 * Item decoration for a CalendarList adapter: every day cell gets a gap of about one dp on its
 * right and bottom, while month header items get none. onDraw paints a cell's right-hand gap in a
 * light band colour when that cell and the next adapter item are both in the selected range, so
 * begin, selected and end days join up.
 */
package com.bravivio.hotel.weight;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravivio.tt.retrofit.model.hotel.DateBean;

import java.util.List;

/**
 * Gaps between the day cells of CalendarList, filled with the range colour where both
 * neighbours lie in the chosen range, so the range reads as one band.
 */
public class CalendarRangeSelectItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap is density rounded down but at least 1 px: density 2.75 gives 2, density 0.75 gives 1.
     */
    private final int gap = Math.max(1, (int) Resources.getSystem().getDisplayMetrics().density);
    private final Paint paint = new Paint();

    public CalendarRangeSelectItemDecoration() {
        paint.setColor(Color.parseColor("#ECF2FE"));
    }

    /**
     * Returns null for any other adapter, a negative position (a view no longer in the adapter
     * reports -1) or a position past the data.
     */
    private DateBean item(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof CalendarList.CalendarAdapter) || position < 0) {
            return null;
        }
        List<DateBean> data = ((CalendarList.CalendarAdapter) parent.getAdapter()).getData();
        return position < data.size() ? data.get(position) : null;
    }

    private boolean inRange(DateBean bean) {
        return bean != null && bean.getItemType() != DateBean.item_type_month
                && (bean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE
                || bean.getItemState() == DateBean.ITEM_STATE_SELECTED
                || bean.getItemState() == DateBean.ITEM_STATE_END_DATE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        DateBean bean = item(parent, parent.getChildAdapterPosition(view));
        if (bean != null && bean.getItemType() != DateBean.item_type_month) {
            outRect.set(0, 0, gap, gap);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            DateBean bean = item(parent, position);
            // Only the right gap is painted, and never after the end date; e.g. begin on day 3,
            // day 4 selected and end on day 5 paints the gaps after days 3 and 4 only.
            if (inRange(bean) && bean.getItemState() != DateBean.ITEM_STATE_END_DATE && inRange(item(parent, position + 1))) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + gap, child.getBottom(), paint);
            }
        }
    }
}
