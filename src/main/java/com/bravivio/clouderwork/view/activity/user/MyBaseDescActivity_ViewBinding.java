/*
 * Wires MyBaseDescActivity to its layout: it looks up the edit box and counter text, assigns them
 * to the activity's fields, and attaches a TextWatcher whose onTextChanged calls the activity's
 * onTextchage. unbind undoes this by clearing both fields and removing that watcher, and a second
 * unbind throws because target is already null.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class MyBaseDescActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyBaseDescActivity target;

  /**
   * Kept so unbind can remove the watcher from the exact view it was added to.
   */
  private View baseDescEditView;
  private TextWatcher baseDescEditTextWatcher;

  public MyBaseDescActivity_ViewBinding(MyBaseDescActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyBaseDescActivity_ViewBinding(final MyBaseDescActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.base_desc_edit, "field 'baseDescEdit' and method 'onTextchage'");
    target.baseDescEdit = Utils.castView(view, R.id.base_desc_edit, "field 'baseDescEdit'", EditText.class);
    baseDescEditView = view;
    baseDescEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextchage();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(baseDescEditTextWatcher);
    target.baseDescText = Utils.findRequiredViewAsType(source, R.id.base_desc_text, "field 'baseDescText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBaseDescActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseDescEdit = null;
    target.baseDescText = null;

    ((TextView) baseDescEditView).removeTextChangedListener(baseDescEditTextWatcher);
    baseDescEditTextWatcher = null;
    baseDescEditView = null;

    super.unbind();
  }
}
