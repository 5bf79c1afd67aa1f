/*
 * Looks up the fragment's list layout from the given root view and stores it in the fragment's
 * field. unbind clears that field once and only once.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class OverFragment_ViewBinding implements Unbinder {
  private OverFragment target;

  public OverFragment_ViewBinding(OverFragment target, View source) {
    this.target = target;

    target.overListLayout = Utils.findRequiredViewAsType(source, R.id.over_list_layout, "field 'overListLayout'", CommonListLayout.class);
  }

  @Override
  public void unbind() {
    OverFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overListLayout = null;
  }
}
