/*
 * Connects a TaskHallGirdAdapter.ViewHolder to its cell view: the constructor looks up the icon
 * ImageView and the name TextView by id and stores them in the holder, failing if either is
 * missing or of the wrong type. unbind clears both fields and may be called only once; a second
 * call throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallGirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskHallGirdAdapter.ViewHolder target;

  public TaskHallGirdAdapter$ViewHolder_ViewBinding(TaskHallGirdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgGirdIcon = Utils.findRequiredViewAsType(source, R.id.img_taskhall_gird_icon, "field 'imgGirdIcon'", ImageView.class);
    target.textTaskhallGirdName = Utils.findRequiredViewAsType(source, R.id.text_taskhall_gird_name, "field 'textTaskhallGirdName'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskHallGirdAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGirdIcon = null;
    target.textTaskhallGirdName = null;
  }
}
