// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a FundHolder's state, money and time text views from source; unbind nulls them.
 */
public class FundHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private FundHolder target;

  @UiThread
  public FundHolder_ViewBinding(FundHolder target, View source) {
    this.target = target;

    // All three must be TextViews in the row, or the typed lookup fails naming the field.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the three row views held by the holder.
    target.tvState = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
