/*
 * Binds views of a ChoiceVersionTypeActivity into its fields and sends clicks on the two
 * RelativeLayout rows to target.click. unbind later undoes all of this. The constructor looks up
 * each required view by id in the source hierarchy. The two clickable views are also kept in this
 * object, so unbind can detach their listeners after the activity fields are nulled. Each binding
 * must be unbound exactly once: a second unbind throws.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ChoiceVersionTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" marker.
   */
  private ChoiceVersionTypeActivity target;

  /**
   * Kept apart from target.choicePersonRl so unbind can still reach the view to remove its
   * listener after it has nulled the activity field.
   */
  private View choicePersonRlView;

  private View choiceCompanyRlView;

  public ChoiceVersionTypeActivity_ViewBinding(ChoiceVersionTypeActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceVersionTypeActivity_ViewBinding(final ChoiceVersionTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.personIcon = Utils.findRequiredViewAsType(source, R.id.person_icon, "field 'personIcon'", ImageView.class);
    target.personTxtDivider = Utils.findRequiredViewAsType(source, R.id.person_txt_divider, "field 'personTxtDivider'", TextView.class);
    target.personIconMore = Utils.findRequiredViewAsType(source, R.id.person_icon_more, "field 'personIconMore'", ImageView.class);
    // Fetched as a plain View first so the same instance can be cast into the field and also get
    // the listener. The description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.choice_person_rl, "field 'choicePersonRl' and method 'click'");
    target.choicePersonRl = Utils.castView(view, R.id.choice_person_rl, "field 'choicePersonRl'", RelativeLayout.class);
    choicePersonRlView = view;
    // Both rows forward to the same target.click, so that method must tell them apart by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.companyIcon = Utils.findRequiredViewAsType(source, R.id.company_icon, "field 'companyIcon'", ImageView.class);
    target.companyTxtDivider = Utils.findRequiredViewAsType(source, R.id.company_txt_divider, "field 'companyTxtDivider'", TextView.class);
    target.companyIconMore = Utils.findRequiredViewAsType(source, R.id.company_icon_more, "field 'companyIconMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choice_company_rl, "field 'choiceCompanyRl' and method 'click'");
    target.choiceCompanyRl = Utils.castView(view, R.id.choice_company_rl, "field 'choiceCompanyRl'", RelativeLayout.class);
    choiceCompanyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoiceVersionTypeActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personIcon = null;
    target.personTxtDivider = null;
    target.personIconMore = null;
    target.choicePersonRl = null;
    target.companyIcon = null;
    target.companyTxtDivider = null;
    target.companyIconMore = null;
    target.choiceCompanyRl = null;
    target.img_icon = null;

    // Clearing the listeners drops the views' references back to the target activity.
    choicePersonRlView.setOnClickListener(null);
    choicePersonRlView = null;
    choiceCompanyRlView.setOnClickListener(null);
    choiceCompanyRlView = null;

    super.unbind();
  }
}
