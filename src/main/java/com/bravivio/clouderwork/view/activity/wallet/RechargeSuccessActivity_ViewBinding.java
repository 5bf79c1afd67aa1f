/*
 * Binds RechargeSuccessActivity's two text views and the click on recharge_success_finish with
 * ButterKnife, using a debouncing listener. The listener calls the activity's no-argument onClick,
 * so the clicked view is dropped. The unbind method clears the fields and the listener, and throws
 * if it is called a second time.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class RechargeSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeSuccessActivity target;

  /**
   * Kept so that unbind can remove the finish button's click listener.
   */
  private View view7f090b09;

  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.successWayText = Utils.findRequiredViewAsType(source, R.id.recharge_success_way, "field 'successWayText'", TextView.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.recharge_success_amount, "field 'amountText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge_success_finish, "method 'onClick'");
    view7f090b09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's onClick takes no view argument, so clickedView is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // A null target shows the bindings were already cleared, and a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successWayText = null;
    target.amountText = null;

    view7f090b09.setOnClickListener(null);
    view7f090b09 = null;

    super.unbind();
  }
}
