// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import androidx.annotation.UiThread;
import bravivio.imsdk.R;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.recycleview.FeedRootRecyclerView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's recycler view on top of the views the base binding class binds, and clears
 * it again in unbind.
 */
public class FeedsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedsActivity target;

  @UiThread
  public FeedsActivity_ViewBinding(FeedsActivity target) {
    // The window's decor view is the root searched, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedsActivity_ViewBinding(FeedsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a FeedRootRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", FeedRootRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The own field is cleared before the base class clears its own bindings.
    target.recyclerView = null;

    super.unbind();
  }
}
