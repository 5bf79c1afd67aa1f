// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DynamicMainActivity's swipe layout and list to its fields; nothing else is bound, and no
 * click listeners are set.
 */
public class DynamicMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicMainActivity target;

  @UiThread
  public DynamicMainActivity_ViewBinding(DynamicMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicMainActivity_ViewBinding(DynamicMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_main_swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
    // The id comes from bravivio.imsdk.R, not the app's R, so the layout must hold a view with
    // that id or the lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicMainActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipelayout = null;
    target.recyclerView = null;

    // Runs after both fields are cleared, so the base releases its own bindings last.
    super.unbind();
  }
}
