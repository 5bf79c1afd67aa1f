/*
 * Finds the notice page's link text, checkbox and next button in a given root and stores them into
 * CancelAccountTipActivity's fields; unbind clears them and then the base binding.
 */
package com.bravivio.hotel.ui.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class CancelAccountTipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancelAccountTipActivity target;

  public CancelAccountTipActivity_ViewBinding(CancelAccountTipActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountTipActivity_ViewBinding(CancelAccountTipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCancelAccount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_account, "field 'tvCancelAccount'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelAccountTipActivity target = this.target;
    // Calling unbind a second time throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelAccount = null;
    target.checkbox = null;
    target.txtNext = null;

    super.unbind();
  }
}
