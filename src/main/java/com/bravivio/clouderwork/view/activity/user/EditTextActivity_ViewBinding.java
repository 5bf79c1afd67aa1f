/*
 * Looks up the EditText of EditTextActivity by id, stores it in the activity's field, and clears
 * that field on unbind.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class EditTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditTextActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public EditTextActivity_ViewBinding(EditTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTextActivity_ViewBinding(EditTextActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_edittext_editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditTextActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;

    super.unbind();
  }
}
