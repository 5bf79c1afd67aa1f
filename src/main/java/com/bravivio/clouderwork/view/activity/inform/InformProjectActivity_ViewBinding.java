// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.inform;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class InformProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private InformProjectActivity target;

  @UiThread
  public InformProjectActivity_ViewBinding(InformProjectActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs. The lookups then search the whole window tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformProjectActivity_ViewBinding(InformProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type. A layout change therefore fails at bind time instead of leaving a null
    // field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformProjectActivity target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;

    // The base class releases its own bindings last, after this class's fields are cleared.
    super.unbind();
  }
}
