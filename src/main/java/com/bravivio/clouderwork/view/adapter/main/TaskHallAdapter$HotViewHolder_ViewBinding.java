/*
 * Connects a hot-jobs row holder to its more link, all-jobs label, divider and job strip by id
 * lookups in the row's root view; unbind nulls the same four fields and may run only once.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.HotViewHolder target;

  public TaskHallAdapter$HotViewHolder_ViewBinding(TaskHallAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.recMore = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_more, "field 'recMore'", TextView.class);
    target.textAlljob = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_alljob, "field 'textAlljob'", TextView.class);
    // The divider is fetched without a type check because the holder stores it as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recRecyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_rec_recyclerview, "field 'recRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskHallAdapter.HotViewHolder target = this.target;
    // A second unbind finds the target already null and throws, since it is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recMore = null;
    target.textAlljob = null;
    target.viewLine = null;
    target.recRecyclerview = null;
  }
}
