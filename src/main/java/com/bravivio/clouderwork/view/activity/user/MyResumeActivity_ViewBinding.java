/*
 * Binds MyResumeActivity's views by id and forwards taps on tv_compile, ll_springback and
 * text_computer_edit to its onClick. Lookups use the given source view, which is the window's
 * decor view by default, and throw if a required id is missing from the layout. unbind nulls the
 * activity's fields, detaches the three listeners and can run only once.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class MyResumeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyResumeActivity target;

  /**
   * Kept only so unbind can remove the listeners these views carry.
   */
  private View tvCompileView;
  private View llSpringbackView;
  private View textComputerEditView;

  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // tv_title comes from the bravivio.imsdk resource class, so the resume layout must include
    // the view carrying that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // castView checks that the found view is a TextView and throws a descriptive exception
    // otherwise, before any listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onClick'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    tvCompileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.llLayoutNotResume = Utils.findRequiredViewAsType(source, R.id.ll_layout_not_resume, "field 'llLayoutNotResume'", LinearLayout.class);
    target.tvSpringbackName = Utils.findRequiredViewAsType(source, R.id.tv_springback_name, "field 'tvSpringbackName'", TextView.class);
    target.tvSpringbackMore = Utils.findRequiredViewAsType(source, R.id.tv_springback_more, "field 'tvSpringbackMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_springback, "field 'llSpringback' and method 'onClick'");
    target.llSpringback = Utils.castView(view, R.id.ll_springback, "field 'llSpringback'", LinearLayout.class);
    llSpringbackView = view;
    // Each handler passes the tapped view on, so MyResumeActivity.onClick tells the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    // Only a listener is bound here, and the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.text_computer_edit, "method 'onClick'");
    textComputerEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyResumeActivity target = this.target;
    // Throws on a second call, and this.target is nulled before anything else so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvUserState = null;
    target.tvUserIntro = null;
    target.llLayoutNotResume = null;
    target.tvSpringbackName = null;
    target.tvSpringbackMore = null;
    target.llSpringback = null;
    target.topBatRightText = null;

    // Listeners are removed through the references kept in this class, since the activity's fields
    // were already nulled above.
    tvCompileView.setOnClickListener(null);
    tvCompileView = null;
    llSpringbackView.setOnClickListener(null);
    llSpringbackView = null;
    textComputerEditView.setOnClickListener(null);
    textComputerEditView = null;

    // The base binding is released last.
    super.unbind();
  }
}
