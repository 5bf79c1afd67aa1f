package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

/**
 * Stand-in for StickyDecoration's PowerfulStickyDecoration (com.gavin.com.library): a
 * RecyclerView decoration that leaves room above the first row of each group and draws the
 * group's header view there; the header of the group at the top stays pinned until the next
 * group's header pushes it up. A tap on a header is reported to the OnGroupClickListener.
 * Header views are cached per row unless caching is turned off.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener groupListener;
    private int groupHeight = 120;
    private int groupBackground = 0xFF48BDFF;
    private boolean cacheEnable = true;
    private OnGroupClickListener onGroupClickListener;
    private final SparseArray<View> headerCache = new SparseArray<>();
    private final SparseArray<Rect> drawnHeaders = new SparseArray<>();
    private final Paint backgroundPaint = new Paint();
    private RecyclerView attachedTo;

    private PowerfulStickyDecoration(PowerGroupListener groupListener) {
        this.groupListener = groupListener;
    }

    public static class Builder {

        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setCacheEnable(boolean cacheEnable) {
            decoration.cacheEnable = cacheEnable;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.onGroupClickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    /**
     * Forgets the cached header views, so they are asked for again.
     */
    public void clearCache() {
        headerCache.clear();
    }

    private String groupName(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (name == null) {
            return false;
        }
        return position == 0 || !name.equals(groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        listenForTaps(parent);
        drawnHeaders.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) {
                continue;
            }
            boolean pinned = i == 0;
            if (!pinned && !isFirstInGroup(position)) {
                continue;
            }
            int bottom = child.getTop();
            if (pinned) {
                bottom = Math.max(groupHeight, child.getTop());
                String name = groupName(position);
                String next = groupName(position + 1);
                // The last row of a group pushes the pinned header up with it.
                if (next != null && !next.equals(name) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
            }
            int top = bottom - groupHeight;
            int firstOfGroup = position;
            while (firstOfGroup > 0 && !isFirstInGroup(firstOfGroup)) {
                firstOfGroup--;
            }
            View header = headerFor(firstOfGroup);
            backgroundPaint.setColor(groupBackground);
            c.drawRect(left, top, right, bottom, backgroundPaint);
            if (header != null) {
                header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
                header.layout(0, 0, right - left, groupHeight);
                c.save();
                c.translate(left, top);
                header.draw(c);
                c.restore();
            }
            drawnHeaders.put(firstOfGroup, new Rect(left, top, right, bottom));
        }
    }

    private View headerFor(int position) {
        View header = cacheEnable ? headerCache.get(position) : null;
        if (header == null) {
            header = groupListener.getGroupView(position);
            if (header != null && header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, groupHeight));
            }
            if (cacheEnable && header != null) {
                headerCache.put(position, header);
            }
        }
        return header;
    }

    private void listenForTaps(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        final GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < drawnHeaders.size(); i++) {
                    if (drawnHeaders.valueAt(i).contains((int) e.getX(), (int) e.getY())) {
                        if (onGroupClickListener != null) {
                            onGroupClickListener.onClick(drawnHeaders.keyAt(i), View.NO_ID);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return detector.onTouchEvent(e);
            }
        });
    }
}
