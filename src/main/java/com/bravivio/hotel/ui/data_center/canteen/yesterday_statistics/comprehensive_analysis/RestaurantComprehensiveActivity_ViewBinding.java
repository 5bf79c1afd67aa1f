/*
 * Extends the base activity's view binding with the four views this activity declares: title bar,
 * sliding tabs, pager and no-permission panel. The base bindings are made first and released last,
 * so the subclass fields are filled after the base's and cleared before it.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RestaurantComprehensiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RestaurantComprehensiveActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set.
   */
  public RestaurantComprehensiveActivity_ViewBinding(RestaurantComprehensiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestaurantComprehensiveActivity_ViewBinding(RestaurantComprehensiveActivity target,
      View source) {
    // Base bindings must be made before this class fills its own fields.
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
    target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantComprehensiveActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mVp = null;
    target.ll_no_permission = null;

    // The base class is released only after this class's fields are nulled.
    super.unbind();
  }
}
