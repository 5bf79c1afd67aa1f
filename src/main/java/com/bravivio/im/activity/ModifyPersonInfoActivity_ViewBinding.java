/*
 * Binds the person-info editing screen's views onto ModifyPersonInfoActivity's fields and sends
 * clicks from eight of them to the activity's single click method. The constructor looks up each
 * id under the source view and casts it to the field's type. For each clickable view it keeps the
 * raw view in a private field, so unbind can detach that listener later. unbind nulls the target's
 * fields, removes the listeners and then calls the base unbind. A binding can be unbound only
 * once.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

/**
 * Each clickable view is both assigned to a target field and kept here, while display-only views
 * are only assigned to the target.
 */
public class ModifyPersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private ModifyPersonInfoActivity target;

  /**
   * Views kept only so unbind can remove their click listeners. By then the target's own fields
   * are already null, so these are the only handles left.
   */
  private View modifyAvatarRlView;
  private View modifyNameRlView;
  private View modifyNikenameRlView;
  private View perSexManView;
  private View perSexWomanView;
  private View modifyBirthdayRlView;
  private View modifyDescRlView;
  private View modifyCommitView;

  public ModifyPersonInfoActivity_ViewBinding(ModifyPersonInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPersonInfoActivity_ViewBinding(final ModifyPersonInfoActivity target, View source) {
    // The base binding runs first, so views bound by the base class exist before this class's
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // The description string only feeds the exception thrown when the id is missing or the view
    // has another type.
    target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    target.perAvatar = Utils.findRequiredViewAsType(source, R.id.per_avatar, "field 'perAvatar'", CircleImageView.class);
    // Lookup and cast are split because this view needs both a field assignment and a listener.
    // The description names both uses, so a failure reports either one.
    view = Utils.findRequiredView(source, R.id.modify_avatar_rl, "field 'modifyAvatarRl' and method 'click'");
    target.modifyAvatarRl = Utils.castView(view, R.id.modify_avatar_rl, "field 'modifyAvatarRl'", RelativeLayout.class);
    modifyAvatarRlView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap does not reach click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler forwards to the same click method, which must tell the views apart by p0's
        // id.
        target.click(p0);
      }
    });
    target.perName = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'perName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_name_rl, "field 'modifyNameRl' and method 'click'");
    target.modifyNameRl = Utils.castView(view, R.id.modify_name_rl, "field 'modifyNameRl'", RelativeLayout.class);
    modifyNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perNikeName = Utils.findRequiredViewAsType(source, R.id.per_nike_name, "field 'perNikeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_nikename_rl, "field 'modifyNikenameRl' and method 'click'");
    target.modifyNikenameRl = Utils.castView(view, R.id.modify_nikename_rl, "field 'modifyNikenameRl'", RelativeLayout.class);
    modifyNikenameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both sex options are separate clickable TextViews with the same handler.
    view = Utils.findRequiredView(source, R.id.per_sex_man, "field 'perSexMan' and method 'click'");
    target.perSexMan = Utils.castView(view, R.id.per_sex_man, "field 'perSexMan'", TextView.class);
    perSexManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.per_sex_woman, "field 'perSexWoman' and method 'click'");
    target.perSexWoman = Utils.castView(view, R.id.per_sex_woman, "field 'perSexWoman'", TextView.class);
    perSexWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.perBirdthday = Utils.findRequiredViewAsType(source, R.id.per_birdthday, "field 'perBirdthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_birthday_rl, "field 'modifyBirthdayRl' and method 'click'");
    target.modifyBirthdayRl = Utils.castView(view, R.id.modify_birthday_rl, "field 'modifyBirthdayRl'", RelativeLayout.class);
    modifyBirthdayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // perFlagRl and perDes are only looked up, with no listener attached.
    target.perFlagRl = Utils.findRequiredViewAsType(source, R.id.per_flag_rl, "field 'perFlagRl'", RelativeLayout.class);
    target.perDes = Utils.findRequiredViewAsType(source, R.id.per_des, "field 'perDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_desc_rl, "field 'modifyDescRl' and method 'click'");
    target.modifyDescRl = Utils.castView(view, R.id.modify_desc_rl, "field 'modifyDescRl'", RelativeLayout.class);
    modifyDescRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_commit, "field 'modifyCommit' and method 'click'");
    target.modifyCommit = Utils.castView(view, R.id.modify_commit, "field 'modifyCommit'", TextView.class);
    modifyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // perPhonenum is bound last and is display-only.
    target.perPhonenum = Utils.findRequiredViewAsType(source, R.id.per_phonenum, "field 'perPhonenum'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyPersonInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJiantou = null;
    target.perAvatar = null;
    target.modifyAvatarRl = null;
    target.perName = null;
    target.modifyNameRl = null;
    target.perNikeName = null;
    target.modifyNikenameRl = null;
    target.perSexMan = null;
    target.perSexWoman = null;
    target.perBirdthday = null;
    target.modifyBirthdayRl = null;
    target.perFlagRl = null;
    target.perDes = null;
    target.modifyDescRl = null;
    target.modifyCommit = null;
    target.perPhonenum = null;

    // The anonymous listeners capture target, so detaching them drops the views' references to the
    // activity.
    modifyAvatarRlView.setOnClickListener(null);
    modifyAvatarRlView = null;
    modifyNameRlView.setOnClickListener(null);
    modifyNameRlView = null;
    modifyNikenameRlView.setOnClickListener(null);
    modifyNikenameRlView = null;
    perSexManView.setOnClickListener(null);
    perSexManView = null;
    perSexWomanView.setOnClickListener(null);
    perSexWomanView = null;
    modifyBirthdayRlView.setOnClickListener(null);
    modifyBirthdayRlView = null;
    modifyDescRlView.setOnClickListener(null);
    modifyDescRlView = null;
    modifyCommitView.setOnClickListener(null);
    modifyCommitView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
