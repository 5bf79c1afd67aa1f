/*
 * ButterKnife binding for BaseActivity. The constructor looks up each bound id in the source view,
 * casts it and assigns it to the activity's field, then attaches a debounced click listener to
 * top_bar_left that calls onClickLeft. unbind reverses all of this by nulling the fields and
 * removing the listener. It may run only once.
 */
package com.bravivio.hotel.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View topBarLeftView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set with
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    // Each findRequired… call throws if its id is absent, so every bound id must exist in the
    // inflated frame.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_bar_left, "field 'topBarLeft' and method 'onClickLeft'");
    target.topBarLeft = Utils.castView(view, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    // Keeps the view so that unbind can remove its listener.
    topBarLeftView = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of taps calls
    // onClickLeft only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
    target.topBatRight = Utils.findRequiredViewAsType(source, R.id.top_bat_right, "field 'topBatRight'", ImageView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_right_text, "field 'topBatRightText'", TextView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.top_bat_rightText, "field 'rightText'", TextView.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
    target.nodataButton = Utils.findRequiredViewAsType(source, R.id.nodata_button, "field 'nodataButton'", TextView.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.mTopBarLine = Utils.findRequiredView(source, R.id.top_bar_line, "field 'mTopBarLine'");
    target.baseParent = Utils.findRequiredViewAsType(source, R.id.base_parent, "field 'baseParent'", StatusLinearLayout.class);
    target.mTopBatLeftText = Utils.findRequiredViewAsType(source, R.id.top_bat_left_text, "field 'mTopBatLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
    target.topBarLeft = null;
    target.topBatRight = null;
    target.topBatRightText = null;
    target.topBatTitle = null;
    target.rightText = null;
    target.nodataImg = null;
    target.nodataText = null;
    target.nodataButton = null;
    target.nodataLayout = null;
    target.mTopBarLine = null;
    target.baseParent = null;
    target.mTopBatLeftText = null;

    // Removing the listener drops the click closure's reference to the activity.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
