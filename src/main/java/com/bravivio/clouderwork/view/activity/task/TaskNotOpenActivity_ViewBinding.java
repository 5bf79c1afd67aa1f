/*
 * Connects the image and text views of TaskNotOpenActivity to its fields and clears them again in
 * unbind. When no view is given, the constructor uses the activity window's decor view as the
 * source for both lookups.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class TaskNotOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskNotOpenActivity target;

  public TaskNotOpenActivity_ViewBinding(TaskNotOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskNotOpenActivity_ViewBinding(TaskNotOpenActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required and also check the view class; a missing or wrongly typed view
    // raises an error that names the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.activity_task_not_open_img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.activity_task_not_open_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskNotOpenActivity target = this.target;
    // Clearing target first makes a repeated unbind call throw instead of nulling the fields a
    // second time; the superclass is unbound after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;

    super.unbind();
  }
}
