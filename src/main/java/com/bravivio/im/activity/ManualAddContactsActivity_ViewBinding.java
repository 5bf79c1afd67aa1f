/*
 * Binds the name field, phone field and submit button of ManualAddContactsActivity by id, and
 * sends submit clicks to target.onClick through a DebouncingOnClickListener. unbind clears those
 * fields and the listener, so the target must not use them afterwards. mRightTv is not bound here.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ManualAddContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ManualAddContactsActivity target;

  /**
   * Holds the submit view so unbind can detach its click listener.
   */
  private View view2131299798;

  public ManualAddContactsActivity_ViewBinding(ManualAddContactsActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ManualAddContactsActivity_ViewBinding(final ManualAddContactsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    // The view is found once and then cast, because it serves both as the mSubmitBtn field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.submit, "field 'mSubmitBtn'", Button.class);
    view2131299798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualAddContactsActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mSubmitBtn = null;

    // Detaches the debounced listener before the reference is dropped.
    view2131299798.setOnClickListener(null);
    view2131299798 = null;

    super.unbind();
  }
}
