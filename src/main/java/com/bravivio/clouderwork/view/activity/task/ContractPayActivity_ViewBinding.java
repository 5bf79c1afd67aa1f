/*
 * Binds the views of ContractPayActivity from a root view and sends clicks on five of them to the
 * activity's single onClick handler. Six TextView fields are looked up by id. Five of them also
 * get a click listener, and each of those views is kept in a field of its own. unbind reverses
 * everything: it clears the activity's fields, detaches the listeners, then calls the parent
 * unbind.
 */
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ContractPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. It is set to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private ContractPayActivity target;

  /**
   * Clickable views kept apart from the activity's fields, so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View payYueView;
  private View payAliView;
  private View payWeixinView;
  private View payConfirmView;
  private View textPayCouponView;

  public ContractPayActivity_ViewBinding(ContractPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContractPayActivity_ViewBinding(final ContractPayActivity target, View source) {
    // The parent binds its own fields first, and the code below adds this screen's views.
    super(target, source);

    this.target = target;

    target.payTitle = Utils.findRequiredViewAsType(source, R.id.activity_contract_payTitle, "field 'payTitle'", TextView.class);
    target.payUser = Utils.findRequiredViewAsType(source, R.id.activity_contract_payUser, "field 'payUser'", TextView.class);
    View view;
    // findRequiredView throws if the id is not in the layout. The description string is only used
    // to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_yue, "field 'payYue' and method 'onClick'");
    target.payYue = Utils.castView(view, R.id.activity_contract_pay_yue, "field 'payYue'", TextView.class);
    payYueView = view;
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_ali, "field 'payAli' and method 'onClick'");
    target.payAli = Utils.castView(view, R.id.activity_contract_pay_ali, "field 'payAli'", TextView.class);
    payAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_contract_pay_weixin, "field 'payWeixin' and method 'onClick'");
    target.payWeixin = Utils.castView(view, R.id.activity_contract_pay_weixin, "field 'payWeixin'", TextView.class);
    payWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price view is bound for display only and gets no click listener.
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.activity_contract_payPrice, "field 'payPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_contract_payConfirm, "field 'payConfirm' and method 'onClick'");
    target.payConfirm = Utils.castView(view, R.id.activity_contract_payConfirm, "field 'payConfirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_coupon, "field 'textPayCoupon' and method 'onClick'");
    target.textPayCoupon = Utils.castView(view, R.id.text_pay_coupon, "field 'textPayCoupon'", TextView.class);
    textPayCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPayActivity target = this.target;
    // Only the first call to unbind succeeds; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTitle = null;
    target.payUser = null;
    target.payYue = null;
    target.payAli = null;
    target.payWeixin = null;
    target.payPrice = null;
    target.payConfirm = null;
    target.textPayCoupon = null;

    // Removing each listener stops the views from holding anonymous listeners that still point at
    // the activity.
    payYueView.setOnClickListener(null);
    payYueView = null;
    payAliView.setOnClickListener(null);
    payAliView = null;
    payWeixinView.setOnClickListener(null);
    payWeixinView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
    textPayCouponView.setOnClickListener(null);
    textPayCouponView = null;

    // Parent bindings are cleared last, which reverses the order used in the constructor.
    super.unbind();
  }
}
