/*
 * Connects AchievementFragment's four annotated view fields to views found in the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a layout lacking any of these ids
 * fails at bind time instead of leaving a null field.
 */
package com.bravivio.clouderwork.view.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;

public class AchievementFragment_ViewBinding implements Unbinder {
  private AchievementFragment target;

  /**
   * Called through ButterKnife.bind with the fragment and its root view. Every field is assigned
   * before the fragment's own setup code uses it.
   */
  public AchievementFragment_ViewBinding(AchievementFragment target, View source) {
    this.target = target;

    target.textConversion = Utils.findRequiredViewAsType(source, R.id.text_member_coupon_conversion, "field 'textConversion'", TextView.class);
    target.textMemberCoupon = Utils.findRequiredViewAsType(source, R.id.text_member_coupon, "field 'textMemberCoupon'", TextView.class);
    target.mGridViewLifelong = Utils.findRequiredViewAsType(source, R.id.gridview_member_achievement_lifelong, "field 'mGridViewLifelong'", NonScrollGridView.class);
    target.mGridViewParticularly = Utils.findRequiredViewAsType(source, R.id.gridview_member_achievement_particularly, "field 'mGridViewParticularly'", NonScrollGridView.class);
  }

  @Override
  public void unbind() {
    AchievementFragment target = this.target;
    // A second unbind throws instead of silently running again, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textConversion = null;
    target.textMemberCoupon = null;
    target.mGridViewLifelong = null;
    target.mGridViewParticularly = null;
  }
}
