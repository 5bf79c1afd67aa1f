/*
 * ButterKnife binding for BaseActivity. The constructor looks up each bound id in the source view
 * and assigns it to the matching field, failing with a message naming that field if a view is
 * missing or has the wrong type. It also wires top_bar_left to call onClickLeft. unbind nulls
 * those fields and removes that listener, and it can run only once.
 */
package com.bravivio.clouderwork.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View topBarLeftView;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Uses the window's decor view as the source, so it only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
    // top_bar_left is looked up once and serves both as the field and as the click target.
    View view = Utils.findRequiredView(source, R.id.top_bar_left, "field 'topBarLeft' and method 'onClickLeft'");
    target.topBarLeft = Utils.castView(view, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    topBarLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so the back action fires only
    // once per burst.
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
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind call throws, because the target was set to null by the first.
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

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous listener.
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;
  }
}
