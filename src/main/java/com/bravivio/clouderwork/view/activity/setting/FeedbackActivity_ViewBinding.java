/*
 * Connects FeedbackActivity's two edit-text fields to views in its layout and releases them again.
 * The one-argument constructor searches the activity window's decor view. unbind clears the fields
 * once and throws if called a second time.
 */
package com.bravivio.clouderwork.view.activity.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing from the source view or the view is not an EditText.
    target.feenbackPhoneEdit = Utils.findRequiredViewAsType(source, R.id.feenback_phoneEdit, "field 'feenbackPhoneEdit'", EditText.class);
    target.feenbackContentEdit = Utils.findRequiredViewAsType(source, R.id.feenback_contentEdit, "field 'feenbackContentEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feenbackPhoneEdit = null;
    target.feenbackContentEdit = null;

    // The superclass unbinds after this class clears its own fields.
    super.unbind();
  }
}
