/*
 * Connects RoomAnalysisActivity's four view fields to their layout ids through ButterKnife's Utils
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * search root. Both constructors pass target and root to BaseActivity_ViewBinding before doing
 * their own lookups.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RoomAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoomAnalysisActivity target;

  public RoomAnalysisActivity_ViewBinding(RoomAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomAnalysisActivity_ViewBinding(RoomAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when the id is absent from
    // source or the view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
    target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoomAnalysisActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mVp = null;
    target.ll_no_permission = null;

    super.unbind();
  }
}
