/*
 * Connects AccountLinkPhoneActivity's annotated fields and handlers to views in its layout, and
 * undoes that in unbind. The constructor looks each view up by id and casts it to the field's
 * type, with ButterKnife's Utils failing with an exception when a view is missing or of the wrong
 * type. A TextWatcher forwards edits of the phone box to OnTextChage, and debouncing click
 * listeners forward the clear icon and submit button to onClick. The views and watcher are kept in
 * fields so unbind can detach them, and unbind may run only once.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class AccountLinkPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to refuse a second call.
   */
  private AccountLinkPhoneActivity target;

  /**
   * Kept so unbind can remove the same watcher instance from the same view.
   */
  private View phoneEditView;

  private TextWatcher phoneEditTextWatcher;

  private View phoneEditTagView;

  private View submitTextView;

  public AccountLinkPhoneActivity_ViewBinding(AccountLinkPhoneActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLinkPhoneActivity_ViewBinding(AccountLinkPhoneActivity target, View source) {
    // The base binding binds BaseActivity's own fields before this class binds its fields.
    super(target, source);

    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.account_link_phone_message, "field 'messageText'", TextView.class);
    View view;
    // The description text is what appears in the exception if this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.account_link_phone_edit, "field 'phoneEdit' and method 'OnTextChage'");
    target.phoneEdit = Utils.castView(view, R.id.account_link_phone_edit, "field 'phoneEdit'", AppCompatEditText.class);
    phoneEditView = view;
    // Only onTextChanged forwards, so the handler runs on every change, including setText("") from
    // the clear icon.
    phoneEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChage();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.account_link_phone_editTag, "field 'phoneEditTag' and method 'onClick'");
    target.phoneEditTag = Utils.castView(view, R.id.account_link_phone_editTag, "field 'phoneEditTag'", ImageView.class);
    phoneEditTagView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_link_phone_submit, "field 'submitText' and method 'onClick'");
    target.submitText = Utils.castView(view, R.id.account_link_phone_submit, "field 'submitText'", TextView.class);
    submitTextView = view;
    // Submit uses the same onClick as the clear icon; the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    target.accountEditlayout = Utils.findRequiredViewAsType(source, R.id.account_link_phone_editlayout, "field 'accountEditlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountLinkPhoneActivity target = this.target;
    // A second unbind throws instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.messageText = null;
    target.phoneEdit = null;
    target.phoneEditTag = null;
    target.submitText = null;
    target.tvEms = null;
    target.accountEditlayout = null;

    ((TextView) phoneEditView).removeTextChangedListener(phoneEditTextWatcher);
    phoneEditTextWatcher = null;
    phoneEditView = null;
    phoneEditTagView.setOnClickListener(null);
    phoneEditTagView = null;
    submitTextView.setOnClickListener(null);
    submitTextView = null;

    // The base class unbinds last, after this class's listeners are detached.
    super.unbind();
  }
}
