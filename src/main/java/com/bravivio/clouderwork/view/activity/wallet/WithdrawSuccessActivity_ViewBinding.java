/*
 * Binds the withdrawal success screen's six required text views onto the activity's fields and
 * routes taps on the finish view to the activity's onClick. The constructor keeps the target and
 * the finish view so that unbind can undo both later. unbind may run only once, because a second
 * call throws IllegalStateException. It clears the fields and detaches the click listener, then
 * lets the base binding release its own views last.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class WithdrawSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawSuccessActivity target;

  private View finishView;

  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.timeText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_time, "field 'timeText'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.withdraw_success_cardNo, "field 'cardNo'", TextView.class);
    target.banknameText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_bankname, "field 'banknameText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_amount, "field 'amountText'", TextView.class);
    target.shouxufeiText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_shouxufei, "field 'shouxufeiText'", TextView.class);
    target.shouxufeiTextTag = Utils.findRequiredViewAsType(source, R.id.withdraw_success_shouxufeiTag, "field 'shouxufeiTextTag'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.withdraw_success_finish, "method 'onClick'");
    finishView = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.cardNo = null;
    target.banknameText = null;
    target.amountText = null;
    target.shouxufeiText = null;
    target.shouxufeiTextTag = null;

    finishView.setOnClickListener(null);
    finishView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
