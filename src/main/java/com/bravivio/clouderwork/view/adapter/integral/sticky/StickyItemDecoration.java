/*
 * Draws a copy of a section header over the top of a RecyclerView that uses a LinearLayoutManager.
 * On each onDrawOver it walks back from the first visible position to the nearest row whose view
 * type equals the StickyView's type. It binds that row into one holder kept across frames, then
 * shifts the copy up when a following header view, as judged by isStickyView, comes within its
 * height. The holder is rebound only when the header position changes, and the adapter observer
 * forgets that position on every data change so the copy shows current content.
 */
package com.bravivio.clouderwork.view.adapter.integral.sticky;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a list drawn at the top edge, pushed up by the
 * next header as it arrives. Headers are the rows the StickyView names.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {
    private final StickyView stickyView;
    private RecyclerView.ViewHolder stickyHolder;
    /**
     * -1 means nothing is bound yet, which forces the next draw to bind.
     */
    private int stickyPosition = -1;
    private RecyclerView.Adapter observedAdapter;
    /**
     * Any change can alter the header's content or position, so each callback just forgets the
     * bound position.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            stickyPosition = -1;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            stickyPosition = -1;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            stickyPosition = -1;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            stickyPosition = -1;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            stickyPosition = -1;
        }
    };

    public StickyItemDecoration(StickyView stickyView) {
        this.stickyView = stickyView;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Nothing is drawn without an adapter, a linear layout manager and at least one child.
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager) || parent.getChildCount() == 0) {
            return;
        }
        // On a new adapter the observer moves over to it and the bound position is forgotten.
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            adapter.registerAdapterDataObserver(dataObserver);
            observedAdapter = adapter;
            stickyPosition = -1;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int headerPosition = -1;
        // Walks upward; e.g. first visible row 7 with a header at row 4 picks 4. If no header is
        // found at or above the first row, or the first position is -1, nothing is drawn.
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == stickyView.getStickViewType()) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        if (stickyHolder == null || stickyPosition != headerPosition) {
            int type = adapter.getItemViewType(headerPosition);
            // A holder of another view type is replaced; one of the same type is reused and only
            // rebound.
            if (stickyHolder == null || stickyHolder.getItemViewType() != type) {
                stickyHolder = adapter.createViewHolder(parent, type);
            }
            adapter.bindViewHolder(stickyHolder, headerPosition);
            View view = stickyHolder.itemView;
            // The view is never attached to the list, so it is measured here at the list's full
            // width and its natural height and laid out at the origin.
            view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            stickyPosition = headerPosition;
        }
        View header = stickyHolder.itemView;
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The first header view below the top edge and nearer than the header's height pushes
            // the copy up; e.g. a header of height 40 with the next one at top 25 gets an offset
            // of -15.
            if (child.getTop() > 0 && stickyView.isStickyView(child) && child.getTop() < header.getHeight()) {
                offset = child.getTop() - header.getHeight();
                break;
            }
        }
        // save and restore keep the translation from moving anything drawn later.
        c.save();
        c.translate(0, offset);
        header.draw(c);
        c.restore();
    }
}
