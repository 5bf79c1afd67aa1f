/*
 * Binds EfficiencyManagerFragment's three @BindView fields to views looked up by id in the
 * inflated source view, and clears them again on unbind. findRequiredViewAsType throws when an id
 * is absent or the view has another type, so the layout must contain all three ids.
 */
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.workconsole.EfficiencyTimeView;
import com.bravivio.hotel.R;

public class EfficiencyManagerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as already cleared.
   */
  private EfficiencyManagerFragment target;

  public EfficiencyManagerFragment_ViewBinding(EfficiencyManagerFragment target, View source) {
    this.target = target;

    target.efficiencyUpdateTime = Utils.findRequiredViewAsType(source, R.id.efficiency_update_time, "field 'efficiencyUpdateTime'", TextView.class);
    target.efficiencyView = Utils.findRequiredViewAsType(source, R.id.efficiency_view, "field 'efficiencyView'", EfficiencyTimeView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EfficiencyManagerFragment target = this.target;
    // A second unbind fails fast instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.efficiencyUpdateTime = null;
    target.efficiencyView = null;
    target.linParent = null;
  }
}
