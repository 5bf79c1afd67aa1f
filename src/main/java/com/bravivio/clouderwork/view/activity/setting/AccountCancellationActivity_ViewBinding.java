/*
 * Wires AccountCancellationActivity's annotated fields to views in the given root and routes
 * clicks on the submit button to the activity's onClick. unbind reverses this by clearing the
 * fields and the click listener, and a second call to it throws.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class AccountCancellationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountCancellationActivity target;

  /**
   * Keeps the submit button so unbind can detach its listener.
   */
  private View view2131299800;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set when
   * this runs.
   */
  public AccountCancellationActivity_ViewBinding(AccountCancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mWalletStatusTv = Utils.findRequiredViewAsType(source, R.id.wallet_status_tv, "field 'mWalletStatusTv'", TextView.class);
    target.mUserTypeStatusTv = Utils.findRequiredViewAsType(source, R.id.usertype_status_tv, "field 'mUserTypeStatusTv'", TextView.class);
    target.mWorkStatusTv = Utils.findRequiredViewAsType(source, R.id.work_status_tv, "field 'mWorkStatusTv'", TextView.class);
    target.mWalletContentTv = Utils.findRequiredViewAsType(source, R.id.wallet_content_tv, "field 'mWalletContentTv'", TextView.class);
    target.mUserTypeContentTv = Utils.findRequiredViewAsType(source, R.id.usertype_content_tv, "field 'mUserTypeContentTv'", TextView.class);
    target.mWorkContentTv = Utils.findRequiredViewAsType(source, R.id.work_content_tv, "field 'mWorkContentTv'", TextView.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'mAgreementTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'mCheckBox'", CheckBox.class);
    View view;
    // The button is looked up once, stored both as the field and in view2131299800, and given a
    // listener that filters rapid repeat clicks and forwards the rest to onClick.
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmitBt' and method 'onClick'");
    target.mSubmitBt = Utils.castView(view, R.id.submit_bt, "field 'mSubmitBt'", Button.class);
    view2131299800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAgreementRl = Utils.findRequiredViewAsType(source, R.id.agreement_rl, "field 'mAgreementRl'", RelativeLayout.class);
  }

  /**
   * Clearing target first makes a second unbind throw; super.unbind runs last, so the base class
   * releases its bindings after this class has released its own.
   */
  @Override
  public void unbind() {
    AccountCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWalletStatusTv = null;
    target.mUserTypeStatusTv = null;
    target.mWorkStatusTv = null;
    target.mWalletContentTv = null;
    target.mUserTypeContentTv = null;
    target.mWorkContentTv = null;
    target.mAgreementTv = null;
    target.mCheckBox = null;
    target.mSubmitBt = null;
    target.mAgreementRl = null;

    view2131299800.setOnClickListener(null);
    view2131299800 = null;

    super.unbind();
  }
}
