// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list and its pull-to-refresh container into TaskTradeActivity; both lookups are
 * required, so a layout that lacks either id fails at construction.
 */
public class TaskTradeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskTradeActivity target;

  @UiThread
  public TaskTradeActivity_ViewBinding(TaskTradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTradeActivity_ViewBinding(TaskTradeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The list id above comes from the imported imsdk R class, so this id names the app's own R in
    // full, because two classes are both called R.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskTradeActivity target = this.target;
    // Throws on a second unbind, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
