/*
 * Looks up the toolbar and the comment list in WorkerCommentActivity's layout by resource id and
 * stores them in its fields, failing with the field name if either is missing or of the wrong
 * type; unbind nulls both and then runs the base cleanup.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class WorkerCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkerCommentActivity target;

  @UiThread
  public WorkerCommentActivity_ViewBinding(WorkerCommentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkerCommentActivity_ViewBinding(WorkerCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.ryComment = Utils.findRequiredViewAsType(source, R.id.ry_comment, "field 'ryComment'", CommonListLayout.class);
  }

  @Override
  public void unbind() {
    WorkerCommentActivity target = this.target;
    // Clearing target below makes a second unbind throw here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.ryComment = null;

    super.unbind();
  }
}
