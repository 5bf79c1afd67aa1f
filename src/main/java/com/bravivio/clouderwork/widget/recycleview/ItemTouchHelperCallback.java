package com.bravivio.clouderwork.widget.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag to reorder and swipe left to remove the items of a list, reported to
 * ItemTouchListener. Rows before the first swipe item (e.g. a header) can be neither dragged nor
 * swiped.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchListener listener;
    private int firstSwipeItem;

    public ItemTouchHelperCallback(Context context, ItemTouchListener listener) {
        this.listener = listener;
    }

    public void setFirstSwipeItem(int firstSwipeItem) {
        this.firstSwipeItem = firstSwipeItem;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() < firstSwipeItem) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (target.getAdapterPosition() < firstSwipeItem) {
            return false;
        }
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDissmiss(viewHolder.getAdapterPosition());
    }

    public interface ItemTouchListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDissmiss(int position);
    }
}
