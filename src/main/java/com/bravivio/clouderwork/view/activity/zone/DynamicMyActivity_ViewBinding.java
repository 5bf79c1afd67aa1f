/*
 * Connects DynamicMyActivity's list and swipe layout to the views in its layout after the base
 * binding has bound its own views, and clears them again on unbind.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class DynamicMyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DynamicMyActivity target;

  public DynamicMyActivity_ViewBinding(DynamicMyActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicMyActivity_ViewBinding(DynamicMyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not of the expected type, naming the field in the
    // message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_my_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.activity_dynamic_my_swipelayout, "field 'swipelayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMyActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipelayout = null;

    super.unbind();
  }
}
