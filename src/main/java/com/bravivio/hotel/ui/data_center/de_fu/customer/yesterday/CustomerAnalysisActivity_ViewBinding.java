/*
 * Binds the activity's title bar, tab layout, pager and no-permission panel by id, on top of the
 * bindings made by the base class. The one-argument constructor searches the window's decor view.
 * unbind clears this class's fields first and then lets the base class clear its own, throwing if
 * called a second time.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class CustomerAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomerAnalysisActivity target;

  public CustomerAnalysisActivity_ViewBinding(CustomerAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAnalysisActivity_ViewBinding(CustomerAnalysisActivity target, View source) {
    // The base bindings are made before this class's own fields are looked up.
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_stl, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_vp, "field 'mVp'", ViewPager.class);
    target.ll_no_permission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'll_no_permission'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTabLayout = null;
    target.mVp = null;
    target.ll_no_permission = null;

    super.unbind();
  }
}
