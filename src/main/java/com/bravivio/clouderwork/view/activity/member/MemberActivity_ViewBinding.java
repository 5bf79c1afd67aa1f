/*
 * Connects the member screen's layout to MemberActivity. The constructor looks up each required
 * view by id inside source and stores it in a field of the target. Seven views, five of them with
 * no field of their own, get debounced click listeners that all call the target's single
 * onClick(View). unbind undoes this in one pass: it clears the target's fields, detaches the
 * listeners, then lets the base class clear its own bindings. Bind once and unbind once, because a
 * second unbind throws.
 */
package com.bravivio.clouderwork.view.activity.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.NonScrollGridView;
import com.bravivio.hotel.R;

public class MemberActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MemberActivity target;

  /**
   * These fields and the six below keep each view that received a click listener, including views
   * the target has no field for, so unbind can still reach them to remove the listener.
   */
  private View tvShareView;
  private View imageAchievementMedalAllLayoutView;
  private View growClassLayoutView;
  private View memberCouponLayoutView;
  private View memberSingLayoutView;
  private View memberIntegralLayoutView;
  private View achievementMedalAllLayoutView;

  public MemberActivity_ViewBinding(MemberActivity target) {
    // With no explicit root, the window's decor view is searched, so the ids can sit anywhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    // The base binding runs first and binds BaseActivity's own views from the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has a different
    // type; the quoted field name only goes into that error message.
    target.imgGrowHerder = Utils.findRequiredViewAsType(source, R.id.img_member_grow_herder, "field 'imgGrowHerder'", ImageView.class);
    target.tvGrowClass = Utils.findRequiredViewAsType(source, R.id.tv_member_grow_class, "field 'tvGrowClass'", TextView.class);
    target.butPrivilege = Utils.findRequiredViewAsType(source, R.id.but_member_privilege, "field 'butPrivilege'", TextView.class);
    target.mClassSeekBar = Utils.findRequiredViewAsType(source, R.id.progressbar_member, "field 'mClassSeekBar'", SeekBar.class);
    target.pbarIconNum = Utils.findRequiredViewAsType(source, R.id.tv_member_icon_num, "field 'pbarIconNum'", TextView.class);
    target.imgAchievementHerder = Utils.findRequiredViewAsType(source, R.id.img_member_achievement_herder, "field 'imgAchievementHerder'", ImageView.class);
    target.tvAchievementGet = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_get, "field 'tvAchievementGet'", TextView.class);
    target.tvAchievementName = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_name, "field 'tvAchievementName'", TextView.class);
    target.tvAchievementDescribe = Utils.findRequiredViewAsType(source, R.id.tv_member_achievement_describe, "field 'tvAchievementDescribe'", TextView.class);
    // tvShare is both a field and a click target, so the view is found once, cast for the field
    // and also kept untyped in tvShareView.
    view = Utils.findRequiredView(source, R.id.tv_member_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_member_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onClick, so the target must tell the views
        // apart by p0's id.
        target.onClick(p0);
      }
    });
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_member_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_sing_name, "field 'tvMemberName'", TextView.class);
    target.textClassAt = Utils.findRequiredViewAsType(source, R.id.text_member_class_at, "field 'textClassAt'", TextView.class);
    target.tvIntegralNum = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_num, "field 'tvIntegralNum'", TextView.class);
    target.mCommodityGridView = Utils.findRequiredViewAsType(source, R.id.grv_member_integral_commodity, "field 'mCommodityGridView'", NonScrollGridView.class);
    target.mMedalLayout = Utils.findRequiredViewAsType(source, R.id.member_achievement_medal, "field 'mMedalLayout'", LinearLayout.class);
    target.imageMedal1 = Utils.findRequiredViewAsType(source, R.id.image_achievement_medal_1, "field 'imageMedal1'", ImageView.class);
    target.imageMedal2 = Utils.findRequiredViewAsType(source, R.id.image_achievement_medal_2, "field 'imageMedal2'", ImageView.class);
    target.textMedalAll = Utils.findRequiredViewAsType(source, R.id.image_achievement_medal_all, "field 'textMedalAll'", TextView.class);
    // The id image_achievement_medal_all_layout differs from achievement_medal_all_layout bound
    // further down; each gets its own listener and both reach onClick.
    view = Utils.findRequiredView(source, R.id.image_achievement_medal_all_layout, "field 'mAchievementLayout' and method 'onClick'");
    target.mAchievementLayout = Utils.castView(view, R.id.image_achievement_medal_all_layout, "field 'mAchievementLayout'", FrameLayout.class);
    imageAchievementMedalAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two fields are typed as plain View, so no cast or type check is done.
    target.viewCouponDiscount = Utils.findRequiredView(source, R.id.view_member_coupon_discount, "field 'viewCouponDiscount'");
    target.viewMemberSing = Utils.findRequiredView(source, R.id.view_member_sing, "field 'viewMemberSing'");
    target.imageAchievementBg = Utils.findRequiredViewAsType(source, R.id.image_achievement_bg, "field 'imageAchievementBg'", ImageView.class);
    target.imageMemberBg = Utils.findRequiredViewAsType(source, R.id.image_member_bg, "field 'imageMemberBg'", ImageView.class);
    target.imageIntegralBg = Utils.findRequiredViewAsType(source, R.id.image_integral_bg, "field 'imageIntegralBg'", ImageView.class);
    target.textMemberNums = Utils.findRequiredViewAsType(source, R.id.tv_member_integral_nums, "field 'textMemberNums'", TextView.class);
    target.textVipState = Utils.findRequiredViewAsType(source, R.id.text_vip_state, "field 'textVipState'", TextView.class);
    target.textVipEnd = Utils.findRequiredViewAsType(source, R.id.text_vip_end, "field 'textVipEnd'", TextView.class);
    target.imageVipIcon = Utils.findRequiredViewAsType(source, R.id.image_vip_icon, "field 'imageVipIcon'", ImageView.class);
    // This view and the next three are bound only for clicks, so their sole reference lives in
    // this class's fields.
    view = Utils.findRequiredView(source, R.id.grow_class_layout, "method 'onClick'");
    growClassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_coupon_layout, "method 'onClick'");
    memberCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_sing_layout, "method 'onClick'");
    memberSingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_integral_layout, "method 'onClick'");
    memberIntegralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement_medal_all_layout, "method 'onClick'");
    achievementMedalAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled so the rest of unbind can still
    // clear its views.
    MemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops the activity from holding views after unbind.
    target.imgGrowHerder = null;
    target.tvGrowClass = null;
    target.butPrivilege = null;
    target.mClassSeekBar = null;
    target.pbarIconNum = null;
    target.imgAchievementHerder = null;
    target.tvAchievementGet = null;
    target.tvAchievementName = null;
    target.tvAchievementDescribe = null;
    target.tvShare = null;
    target.tvCouponName = null;
    target.tvMemberName = null;
    target.textClassAt = null;
    target.tvIntegralNum = null;
    target.mCommodityGridView = null;
    target.mMedalLayout = null;
    target.imageMedal1 = null;
    target.imageMedal2 = null;
    target.textMedalAll = null;
    target.mAchievementLayout = null;
    target.viewCouponDiscount = null;
    target.viewMemberSing = null;
    target.imageAchievementBg = null;
    target.imageMemberBg = null;
    target.imageIntegralBg = null;
    target.textMemberNums = null;
    target.textVipState = null;
    target.textVipEnd = null;
    target.imageVipIcon = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    imageAchievementMedalAllLayoutView.setOnClickListener(null);
    imageAchievementMedalAllLayoutView = null;
    growClassLayoutView.setOnClickListener(null);
    growClassLayoutView = null;
    memberCouponLayoutView.setOnClickListener(null);
    memberCouponLayoutView = null;
    memberSingLayoutView.setOnClickListener(null);
    memberSingLayoutView = null;
    memberIntegralLayoutView.setOnClickListener(null);
    memberIntegralLayoutView = null;
    achievementMedalAllLayoutView.setOnClickListener(null);
    achievementMedalAllLayoutView = null;

    // The base class is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
