/*
 * Looks up HistoryFileActivity's seven @BindView views by id and stores them in its fields, then
 * sets those fields back to null on unbind.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.TabLayout;
import com.bravivio.hotel.R;

public class HistoryFileActivity_ViewBinding implements Unbinder {
  private HistoryFileActivity target;

  @UiThread
  public HistoryFileActivity_ViewBinding(HistoryFileActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFileActivity_ViewBinding(HistoryFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing or the view has another type,
    // and the quoted field name goes into that error.
    target.scanFile = Utils.findRequiredViewAsType(source, R.id.scan_file, "field 'scanFile'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.topBarLeft = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'topBarLeft'", ImageView.class);
    target.topBatTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'topBatTitle'", TextView.class);
    target.topBatRightText = Utils.findRequiredViewAsType(source, R.id.top_bat_rightText, "field 'topBatRightText'", TextView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'topBarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.scanFile = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.topBarLeft = null;
    target.topBatTitle = null;
    target.topBatRightText = null;
    target.topBarLayout = null;
  }
}
