/*
 * Attaches the code screen's phone label and password input to the activity's fields and sends
 * taps on the close view to its onClick, undoing all of this in unbind. It implements Unbinder
 * directly, so there is no parent binding to release.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.PasswordInputView;
import com.bravivio.hotel.R;

public class WithdrawVcodeActivity_ViewBinding implements Unbinder {
  private WithdrawVcodeActivity target;

  private View closeView;

  public WithdrawVcodeActivity_ViewBinding(WithdrawVcodeActivity target) {
    // The decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawVcodeActivity_ViewBinding(final WithdrawVcodeActivity target, View source) {
    this.target = target;

    target.vcodePhone = Utils.findRequiredViewAsType(source, R.id.withdraw_vcode_phone, "field 'vcodePhone'", TextView.class);
    target.vcodeEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_vcode_edit, "field 'vcodeEdit'", PasswordInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.withdraw_vcode_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawVcodeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcodePhone = null;
    target.vcodeEdit = null;

    // Removing the listener stops the close view from holding a reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
