/*
 * Connects RestCostComparedActivity's mTitle field to its view and releases it again: the
 * constructors look the view up by id, and unbind clears the field before the base binding clears
 * its own.
 */
package com.bravivio.hotel.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RestCostComparedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RestCostComparedActivity target;

  public RestCostComparedActivity_ViewBinding(RestCostComparedActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RestCostComparedActivity_ViewBinding(RestCostComparedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
  }

  @Override
  public void unbind() {
    RestCostComparedActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    super.unbind();
  }
}
