/*
 * Binds MyProfileActivity's views by id and routes their clicks to its onClick. The constructor
 * looks up each view in the source view, which is the window's decor view by default, and stores
 * it in the activity's field. For clickable views it also keeps a private reference with a
 * DebouncingOnClickListener attached. unbind reverses this: it clears the activity's fields,
 * removes every listener it set and then lets the base binding clean up.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class MyProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so null here is how a second unbind is detected.
   */
  private MyProfileActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View avatarlayoutView;
  private View nameTextView;
  private View myProfileVipView;
  private View myProfileFreelancerView;
  private View myProfileWanshanView;
  private View myProfileoverviewView;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Searches the whole window's view tree, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // every id here must exist in the layout the activity inflates.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.my_profile_avatar, "field 'avatarImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.my_profile_avatarlayout, "field 'avatarlayout' and method 'onClick'");
    target.avatarlayout = Utils.castView(view, R.id.my_profile_avatarlayout, "field 'avatarlayout'", RelativeLayout.class);
    avatarlayoutView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // on a row handles only the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_name, "field 'nameText' and method 'onClick'");
    target.nameText = Utils.castView(view, R.id.my_profile_name, "field 'nameText'", TextView.class);
    nameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_vip, "field 'myProfileVip' and method 'onClick'");
    target.myProfileVip = Utils.castView(view, R.id.my_profile_vip, "field 'myProfileVip'", TextView.class);
    myProfileVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_freelancer, "field 'myProfileFreelancer' and method 'onClick'");
    target.myProfileFreelancer = Utils.castView(view, R.id.my_profile_freelancer, "field 'myProfileFreelancer'", TextView.class);
    myProfileFreelancerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_wanshan, "field 'myProfileWanshan' and method 'onClick'");
    target.myProfileWanshan = Utils.castView(view, R.id.my_profile_wanshan, "field 'myProfileWanshan'", TextView.class);
    myProfileWanshanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_overview, "field 'myProfileoverview' and method 'onClick'");
    target.myProfileoverview = Utils.castView(view, R.id.my_profile_overview, "field 'myProfileoverview'", TextView.class);
    myProfileoverviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // activitySetting is only bound and gets no click handler.
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second call fails here instead of touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.avatarlayout = null;
    target.nameText = null;
    target.myProfileVip = null;
    target.myProfileFreelancer = null;
    target.myProfileWanshan = null;
    target.myProfileoverview = null;
    target.activitySetting = null;

    avatarlayoutView.setOnClickListener(null);
    avatarlayoutView = null;
    nameTextView.setOnClickListener(null);
    nameTextView = null;
    myProfileVipView.setOnClickListener(null);
    myProfileVipView = null;
    myProfileFreelancerView.setOnClickListener(null);
    myProfileFreelancerView = null;
    myProfileWanshanView.setOnClickListener(null);
    myProfileWanshanView = null;
    myProfileoverviewView.setOnClickListener(null);
    myProfileoverviewView = null;

    // Superclass unbind runs last, after this class has released its own references.
    super.unbind();
  }
}
