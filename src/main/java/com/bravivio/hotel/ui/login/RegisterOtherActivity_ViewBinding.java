/*
 * Looks up RegisterOtherActivity's views in a source view, stores them in its fields, and routes
 * clicks on the code and next buttons to the activity's onClick. unbind reverses this by clearing
 * the fields and listeners, and it can run only once.
 */
package com.bravivio.hotel.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CustomEditText;
import com.bravivio.hotel.R;

public class RegisterOtherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterOtherActivity target;

  private View tvCodeView;

  private View activityReview2NextView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public RegisterOtherActivity_ViewBinding(RegisterOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterOtherActivity_ViewBinding(final RegisterOtherActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted text names the field
    // in the error raised when it does not.
    target.imgRegisterOtherHerder = Utils.findRequiredViewAsType(source, R.id.img_register_other_herder, "field 'imgRegisterOtherHerder'", ImageView.class);
    target.imgIdentification = Utils.findRequiredViewAsType(source, R.id.img_register_other_identification, "field 'imgIdentification'", ImageView.class);
    target.textRegisterOtherName = Utils.findRequiredViewAsType(source, R.id.text_register_other_name, "field 'textRegisterOtherName'", TextView.class);
    target.eitRegisterOtherPhone = Utils.findRequiredViewAsType(source, R.id.eit_register_other_phone, "field 'eitRegisterOtherPhone'", CustomEditText.class);
    target.activityRegister1Phonelayout = Utils.findRequiredViewAsType(source, R.id.activity_register1_phonelayout, "field 'activityRegister1Phonelayout'", LinearLayout.class);
    target.eitRegisterOtherCode = Utils.findRequiredViewAsType(source, R.id.eit_register_other_code, "field 'eitRegisterOtherCode'", CustomEditText.class);
    View view;
    // The view is kept so unbind can remove its listener; the debouncing listener ignores repeat
    // clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share the activity's onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_review2_next, "field 'activityReview2Next' and method 'onClick'");
    target.activityReview2Next = Utils.castView(view, R.id.activity_review2_next, "field 'activityReview2Next'", TextView.class);
    activityReview2NextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterOtherActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRegisterOtherHerder = null;
    target.imgIdentification = null;
    target.textRegisterOtherName = null;
    target.eitRegisterOtherPhone = null;
    target.activityRegister1Phonelayout = null;
    target.eitRegisterOtherCode = null;
    target.tvCode = null;
    target.activityReview2Next = null;

    // Detaching the listeners leaves the views with no reference to this binding or the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    activityReview2NextView.setOnClickListener(null);
    activityReview2NextView = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
