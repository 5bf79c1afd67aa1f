/*
 * Connects an open-profile row holder to its seek bar and label through id lookups in the row's
 * root view, each failing if the id is missing or its view has another type; unbind nulls both
 * fields and throws if called a second time.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallAdapter$OpenViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.OpenViewHolder target;

  public TaskHallAdapter$OpenViewHolder_ViewBinding(TaskHallAdapter.OpenViewHolder target,
      View source) {
    this.target = target;

    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.textOpen = Utils.findRequiredViewAsType(source, R.id.text_taskhall_open, "field 'textOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskHallAdapter.OpenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBar = null;
    target.textOpen = null;
  }
}
