/*
 * Connects a finished-jobs row holder to its more link, job strip and top layout: the constructor
 * finds each by id inside the row's root view and writes it into the holder, and unbind sets those
 * fields back to null.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallAdapter$FinishViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.FinishViewHolder target;

  public TaskHallAdapter$FinishViewHolder_ViewBinding(TaskHallAdapter.FinishViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so the finished-row layout must provide
    // all three views.
    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_more, "field 'recMore'", TextView.class);
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
    target.mFinishToplayout = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_finish_toplayout, "field 'mFinishToplayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskHallAdapter.FinishViewHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMore = null;
    target.recRecyclerview = null;
    target.mFinishToplayout = null;
  }
}
