/*
 * Connects a TeamCompileActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields, and it routes taps on the compile text to the activity's
 * onClick. unbind reverses all of this, so it must follow construction and may run only once.
 */
package com.bravivio.clouderwork.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.clouderwork.widget.CircleImageView;
import com.bravivio.hotel.R;

public class TeamCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private TeamCompileActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after that
   * field is cleared.
   */
  private View tvCompileView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public TeamCompileActivity_ViewBinding(TeamCompileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamCompileActivity_ViewBinding(TeamCompileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // The title id comes from the imsdk module's R class, not the app's.
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, and the description names both uses
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onClick'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    tvCompileView = view;
    // Debouncing drops rapid repeat taps before they reach target.onClick.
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
  }

  @Override
  public void unbind() {
    TeamCompileActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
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

    // Detaching the listener lets the view stop referring back to the activity before the base
    // binding is released.
    tvCompileView.setOnClickListener(null);
    tvCompileView = null;

    super.unbind();
  }
}
