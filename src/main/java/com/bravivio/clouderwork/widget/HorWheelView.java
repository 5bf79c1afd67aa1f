/*
 * A horizontal picker whose whole scroll state is one float, offset, in pixels from item 0; item i
 * is drawn at centre + i × itemWidth − offset. Drags change offset through the GestureDetector,
 * keep selectedIndex on the nearest item, and report onWheelItemChanged. When the finger lifts,
 * the row snaps to that item and onWheelItemSelected fires. Taps select the item under the finger,
 * while selectIndex and setItems move the row silently.
 */
package com.bravivio.clouderwork.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal picker: the items lie in a row with the selected one in the middle, larger and
 * coloured. Dragging moves the row and it settles on the nearest item; tapping an item selects it.
 */
public class HorWheelView extends View {
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Width of one slot (80dp in pixels), and the step in offset between neighbouring items.
     */
    private final float itemWidth;
    private final float textSize;
    /**
     * Pixel offset of the row; equals selectedIndex × itemWidth when settled.
     */
    private float offset;
    private int selectedIndex;
    private OnWheelItemSelectedListener listener;

    public HorWheelView(Context context) {
        this(context, null);
    }

    public HorWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector keep delivering scroll and tap events
                // for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so dragging left moves to
                // later items. offset is clamped between the first and last items. With an empty
                // list the upper bound is negative, and max keeps offset at 0.
                offset = Math.max(0, Math.min((items.size() - 1) * itemWidth, offset + distanceX));
                // Picks the nearest item: with itemWidth 80, an offset of 130 gives 1.625, which
                // rounds to 2.
                int index = Math.round(offset / itemWidth);
                if (index != selectedIndex) {
                    selectedIndex = index;
                    if (listener != null) {
                        listener.onWheelItemChanged(HorWheelView.this, index);
                    }
                }
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Converts the tap's distance from centre into item steps. Example: a tap 170px
                // right of centre with itemWidth 80 gives 2.125, which rounds to 2, so the item
                // two places later is chosen. The result is then clamped into the list.
                int index = selectedIndex + Math.round((e.getX() - getWidth() / 2f) / itemWidth);
                select(Math.max(0, Math.min(items.size() - 1, index)));
                return true;
            }
        });
    }

    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps the old selection if it still fits, otherwise moves to the last item; an empty
        // list gives 0.
        selectedIndex = Math.min(selectedIndex, Math.max(0, items.size() - 1));
        offset = selectedIndex * itemWidth;
        invalidate();
    }

    /** Moves to index without telling the listener. */
    public void selectIndex(int index) {
        // Out-of-range indexes are ignored.
        if (index < 0 || index >= items.size()) {
            return;
        }
        selectedIndex = index;
        offset = index * itemWidth;
        invalidate();
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        // Unlike selectIndex, this also reports the choice to the listener.
        selectIndex(index);
        if (listener != null) {
            listener.onWheelItemSelected(this, index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // On lift or cancel, a row left between items snaps to the selected one and reports
            // it. A tap has already gone through select, so offset matches and nothing is reported
            // twice. A drag that ends exactly on an item reports no onWheelItemSelected.
            float settled = selectedIndex * itemWidth;
            if (settled != offset) {
                select(selectedIndex);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float x = center + i * itemWidth - offset;
            // Items more than one slot outside the view are skipped.
            if (x < -itemWidth || x > getWidth() + itemWidth) {
                continue;
            }
            boolean selected = i == selectedIndex;
            // The selected item is drawn 1.2× larger and bold.
            paint.setTextSize(selected ? textSize * 1.2f : textSize);
            paint.setColor(selected ? Color.parseColor("#198CFF") : Color.parseColor("#73000000"));
            paint.setFakeBoldText(selected);
            canvas.drawText(items.get(i), x, baseline, paint);
        }
    }

    /**
     * onWheelItemChanged fires during drags each time the nearest item changes;
     * onWheelItemSelected fires after a tap or when the row snaps.
     */
    public interface OnWheelItemSelectedListener {
        void onWheelItemChanged(HorWheelView wheelView, int position);

        void onWheelItemSelected(HorWheelView wheelView, int position);
    }
}
