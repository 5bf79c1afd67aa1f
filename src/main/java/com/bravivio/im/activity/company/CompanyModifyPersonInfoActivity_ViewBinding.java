/*
 * Connects CompanyModifyPersonInfoActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the activity. It also gives the avatar row and nickname row debounced listeners that call the
 * activity's click method. unbind reverses this by clearing the fields and detaching both
 * listeners, and it can run only once.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class CompanyModifyPersonInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, which marks the binding as cleared.
   */
  private CompanyModifyPersonInfoActivity target;

  /**
   * The two clickable row views are kept so unbind can remove their listeners.
   */
  private View modifyAvatarRlView;

  private View modifyNickRlView;

  public CompanyModifyPersonInfoActivity_ViewBinding(CompanyModifyPersonInfoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyModifyPersonInfoActivity_ViewBinding(final CompanyModifyPersonInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgJiantou = Utils.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
    target.perAvatar = Utils.findRequiredViewAsType(source, R.id.per_avatar, "field 'perAvatar'", CircleImageView.class);
    // One lookup serves both the field and the click handler. The description string names both in
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.modify_avatar_rl, "field 'modifyAvatarRl' and method 'click'");
    target.modifyAvatarRl = Utils.castView(view, R.id.modify_avatar_rl, "field 'modifyAvatarRl'", RelativeLayout.class);
    modifyAvatarRlView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a double tap does
    // not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_name, "field 'tvName'", TextView.class);
    target.modifyNameRl = Utils.findRequiredViewAsType(source, R.id.modify_name_rl, "field 'modifyNameRl'", RelativeLayout.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNikeName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvMyCompany = Utils.findRequiredViewAsType(source, R.id.tv_my_company, "field 'tvMyCompany'", TextView.class);
    // The nickname row has no field in the activity, so the view is only looked up to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.modify_nick_rl, "method 'click'");
    modifyNickRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyModifyPersonInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJiantou = null;
    target.perAvatar = null;
    target.modifyAvatarRl = null;
    target.tvName = null;
    target.modifyNameRl = null;
    target.tvPhonenum = null;
    target.tvNikeName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvEmail = null;
    target.tvMyCompany = null;

    // Listeners are detached before the references are dropped, so the rows no longer call back
    // into the activity.
    modifyAvatarRlView.setOnClickListener(null);
    modifyAvatarRlView = null;
    modifyNickRlView.setOnClickListener(null);
    modifyNickRlView = null;

    super.unbind();
  }
}
