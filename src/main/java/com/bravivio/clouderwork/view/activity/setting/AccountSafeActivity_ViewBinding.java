// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AccountSafeActivity's views with Butter Knife. Three text views are looked up under a root
 * view and stored on the activity. Four rows get click listeners that all call the activity's
 * onClick with the clicked view. The constructor runs on the UI thread once the layout is in
 * place. unbind runs once; after it, the activity's fields are null and the rows no longer call
 * back.
 */
public class AccountSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, and a null here is how a second unbind is detected.
   */
  private AccountSafeActivity target;

  /**
   * Kept only so unbind can remove the listener, since this row is not stored on the activity.
   */
  private View view7f091243;

  private View view7f091244;

  private View view7f09006a;

  private View view7f091245;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set first
    // or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.account_safe_info, "field 'userInfoText'", TextView.class);
    target.pwsStatus = Utils.findRequiredViewAsType(source, R.id.account_safe_pwsStatus, "field 'pwsStatus'", TextView.class);
    target.bindText = Utils.findRequiredViewAsType(source, R.id.account_safe_bind, "field 'bindText'", TextView.class);
    // Each row passes the view itself to onClick, so one handler serves all four rows and must
    // tell them apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.account_safe_pwslayout, "method 'onClick'");
    view7f091243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_bindlayout, "method 'onClick'");
    view7f091244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_safe_layout, "method 'onClick'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_cancellation_rl, "method 'onClick'");
    view7f091245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoText = null;
    target.pwsStatus = null;
    target.bindText = null;

    // The anonymous listeners capture target, so leaving them set would keep the activity
    // reachable from these views.
    view7f091243.setOnClickListener(null);
    view7f091243 = null;
    view7f091244.setOnClickListener(null);
    view7f091244 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f091245.setOnClickListener(null);
    view7f091245 = null;

    super.unbind();
  }
}
