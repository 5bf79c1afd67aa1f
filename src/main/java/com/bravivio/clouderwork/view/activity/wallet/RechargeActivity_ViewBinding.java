/*
 * Binds RechargeActivity's views and clicks with ButterKnife: the constructor looks up each
 * required view, stores it in the activity's fields and routes clicks from recharge_next and
 * recharge_typeLayout to the activity's onClick through debouncing listeners. The unbind method
 * undoes all of this, and a second call throws.
 */
package com.bravivio.clouderwork.view.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view later.
   */
  private View view7f090b07;

  private View view7f090b0b;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.typeText = Utils.findRequiredViewAsType(source, R.id.recharge_typeText, "field 'typeText'", TextView.class);
    target.amountEdit = Utils.findRequiredViewAsType(source, R.id.recharge_amountEdit, "field 'amountEdit'", EditText.class);
    View view;
    // One lookup serves both the rechargeNext field and the click target.
    view = Utils.findRequiredView(source, R.id.recharge_next, "field 'rechargeNext' and method 'onClick'");
    target.rechargeNext = Utils.castView(view, R.id.recharge_next, "field 'rechargeNext'", TextView.class);
    view7f090b07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_typeLayout, "method 'onClick'");
    view7f090b0b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeText = null;
    target.amountEdit = null;
    target.rechargeNext = null;

    view7f090b07.setOnClickListener(null);
    view7f090b07 = null;
    view7f090b0b.setOnClickListener(null);
    view7f090b0b = null;

    super.unbind();
  }
}
