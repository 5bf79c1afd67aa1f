/*
 * Binds the activity's ryBilling field to the view R.id.ry_billing found under the given root,
 * which is the window's decor view by default; the lookup fails if the view is missing or of
 * another type. unbind clears that field and the target, then runs the superclass unbind.
 */
package com.bravivio.hotel.ui.flexible_work.billing_standard;

import android.view.View;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class BillingStandardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BillingStandardActivity target;

  public BillingStandardActivity_ViewBinding(BillingStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillingStandardActivity_ViewBinding(BillingStandardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ryBilling = Utils.findRequiredViewAsType(source, R.id.ry_billing, "field 'ryBilling'", CommonListLayout.class);
  }

  @Override
  public void unbind() {
    BillingStandardActivity target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryBilling = null;

    super.unbind();
  }
}
