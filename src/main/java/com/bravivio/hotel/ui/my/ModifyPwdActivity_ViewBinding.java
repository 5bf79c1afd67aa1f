/*
 * Wires ModifyPwdActivity to its layout: each annotated field is looked up by id in the source
 * view and stored on the activity, and the four click targets get listeners that forward to its
 * onClick. The views behind those listeners are kept here so unbind can detach them. unbind nulls
 * the activity's fields, removes the listeners and then hands on to the base binding, which is
 * constructed first with the same target and source.
 */
package com.bravivio.hotel.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class ModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ModifyPwdActivity target;

  private View imgWatchOneView;

  private View imgWatchTwoView;

  /**
   * The back and confirm views have no field on the activity, so these references are the only way
   * unbind can reach them.
   */
  private View ivBackView;

  private View stConfirmView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.edtSetPwd = Utils.findRequiredViewAsType(source, R.id.edt_set_pwd, "field 'edtSetPwd'", EditText.class);
    target.edtSetNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_set_new_pwd, "field 'edtSetNewPwd'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_watch_one, "field 'imgWatchOne' and method 'onClick'");
    target.imgWatchOne = Utils.castView(view, R.id.img_watch_one, "field 'imgWatchOne'", ImageView.class);
    imgWatchOneView = view;
    // The debouncing listener drops further clicks until it re-enables on a later main-thread
    // pass, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_watch_two, "field 'imgWatchTwo' and method 'onClick'");
    target.imgWatchTwo = Utils.castView(view, R.id.img_watch_two, "field 'imgWatchTwo'", ImageView.class);
    imgWatchTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_confirm, "method 'onClick'");
    stConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSetPwd = null;
    target.edtSetNewPwd = null;
    target.tvTitle = null;
    target.imgWatchOne = null;
    target.imgWatchTwo = null;
    target.tvTip = null;

    // Removing each listener drops the anonymous class's hold on the activity through its final
    // target.
    imgWatchOneView.setOnClickListener(null);
    imgWatchOneView = null;
    imgWatchTwoView.setOnClickListener(null);
    imgWatchTwoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stConfirmView.setOnClickListener(null);
    stConfirmView = null;

    super.unbind();
  }
}
