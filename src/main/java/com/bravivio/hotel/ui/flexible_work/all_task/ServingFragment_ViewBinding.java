/*
 * Connects ServingFragment's list layout field to the view with id serving_list_layout under the
 * given root, and clears that field again on unbind.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class ServingFragment_ViewBinding implements Unbinder {
  private ServingFragment target;

  public ServingFragment_ViewBinding(ServingFragment target, View source) {
    this.target = target;

    target.servingListLayout = Utils.findRequiredViewAsType(source, R.id.serving_list_layout, "field 'servingListLayout'", CommonListLayout.class);
  }

  @Override
  public void unbind() {
    ServingFragment target = this.target;
    // A second unbind call throws, because the target reference is dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servingListLayout = null;
  }
}
