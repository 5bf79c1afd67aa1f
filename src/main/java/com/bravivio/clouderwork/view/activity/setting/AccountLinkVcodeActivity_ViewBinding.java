/*
 * Connects AccountLinkVcodeActivity's annotated fields and handlers to the views of its layout and
 * removes those links in unbind. Each id is looked up and cast, and a missing view raises an
 * exception. A TextWatcher on the code box forwards every change to onTextChaged, and a debouncing
 * click listener forwards resend taps to onClick. The code box, watcher and resend view are kept
 * in fields so unbind can detach them exactly once.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.VcodeEdit;
import com.bravivio.hotel.R;

public class AccountLinkVcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind is rejected by checking it.
   */
  private AccountLinkVcodeActivity target;

  private View vcodeEditView;

  private TextWatcher vcodeEditTextWatcher;

  private View resendView;

  public AccountLinkVcodeActivity_ViewBinding(AccountLinkVcodeActivity target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLinkVcodeActivity_ViewBinding(AccountLinkVcodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vcodeMessage = Utils.findRequiredViewAsType(source, R.id.account_link_vcodeMessage, "field 'vcodeMessage'", TextView.class);
    View view;
    // The description text appears in the exception if the code box is missing.
    view = Utils.findRequiredView(source, R.id.account_link_vcode_edit, "field 'vodeEdit' and method 'onTextChaged'");
    target.vodeEdit = Utils.castView(view, R.id.account_link_vcode_edit, "field 'vodeEdit'", VcodeEdit.class);
    vcodeEditView = view;
    // Only onTextChanged forwards, so the six-character check runs after every edit.
    vcodeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChaged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(vcodeEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.account_link_resend, "field 'resend' and method 'onClick'");
    target.resend = Utils.castView(view, R.id.account_link_resend, "field 'resend'", TextView.class);
    resendView = view;
    // Repeated taps in quick succession reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountLinkVcodeActivity target = this.target;
    // Throws rather than unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vcodeMessage = null;
    target.vodeEdit = null;
    target.resend = null;

    ((TextView) vcodeEditView).removeTextChangedListener(vcodeEditTextWatcher);
    vcodeEditTextWatcher = null;
    vcodeEditView = null;
    resendView.setOnClickListener(null);
    resendView = null;

    super.unbind();
  }
}
