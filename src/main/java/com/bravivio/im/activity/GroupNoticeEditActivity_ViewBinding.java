/*
 * Binds GroupNoticeEditActivity's three view fields and routes clicks on top_bar_left to
 * onClickLeft through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks.
 * Lookups use the required variants, so a view missing from the layout stops binding with an
 * exception. unbind nulls the fields, detaches the click listener and then releases the base
 * binding; a second call throws.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class GroupNoticeEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupNoticeEditActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View topBarLeftView;

  public GroupNoticeEditActivity_ViewBinding(GroupNoticeEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNoticeEditActivity_ViewBinding(GroupNoticeEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.mRelativeLayoutCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'mRelativeLayoutCheck'", RelativeLayout.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_at, "field 'mCheckBox'", CheckBox.class);
    View view;
    // An untyped lookup is enough here because the view only needs a click listener.
    view = Utils.findRequiredView(source, R.id.top_bar_left, "method 'onClickLeft'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity receives the clicked view itself, which onClickLeft checks by id.
        target.onClickLeft(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupNoticeEditActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNotice = null;
    target.mRelativeLayoutCheck = null;
    target.mCheckBox = null;

    // Removing the listener stops the view from still holding a reference to the activity after
    // unbinding.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;

    super.unbind();
  }
}
