/*
 * Connects a TaskTypeAdapter.TaskTypeViewHolder to its item view by looking up the type ImageView
 * and TextView by id and storing them in the holder, failing if either is missing or of the wrong
 * type. unbind nulls both fields once; calling it again throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskTypeAdapter$TaskTypeViewHolder_ViewBinding implements Unbinder {
  private TaskTypeAdapter.TaskTypeViewHolder target;

  public TaskTypeAdapter$TaskTypeViewHolder_ViewBinding(TaskTypeAdapter.TaskTypeViewHolder target,
      View source) {
    this.target = target;

    target.typeImg = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_type_img, "field 'typeImg'", ImageView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_type_text, "field 'typeText'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTypeAdapter.TaskTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.typeText = null;
  }
}
