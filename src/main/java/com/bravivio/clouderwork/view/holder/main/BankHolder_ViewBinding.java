// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the four views of a BankHolder row in source and assigns them to its fields; unbind sets
 * them back to null.
 */
public class BankHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private BankHolder target;

  @UiThread
  public BankHolder_ViewBinding(BankHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view is of
    // another type, so the row layout must hold all four ids.
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row views.
    target.imgBank = null;
    target.tvUserName = null;
    target.tvBankNumber = null;
    target.bankLayout = null;
  }
}
