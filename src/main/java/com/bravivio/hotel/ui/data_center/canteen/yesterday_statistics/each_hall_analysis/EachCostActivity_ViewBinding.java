// Generated code from Butter Knife. Do not modify!
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Ties EachCostActivity's content container, title bar, tab layout and pager to views found by id,
 * and clears the same four fields on unbind.
 */
public class EachCostActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EachCostActivity target;

  @UiThread
  public EachCostActivity_ViewBinding(EachCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EachCostActivity_ViewBinding(EachCostActivity target, View source) {
    // super binds the fields handled by BaseActivity_ViewBinding first, so these four lookups
    // follow the base ones.
    super(target, source);

    this.target = target;

    // The quoted text names the field and ends up in the exception message when the view is
    // missing or of the wrong class, which helps trace a layout mismatch.
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", HotelTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EachCostActivity target = this.target;
    // Once cleared, the binding cannot be reused, and a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four fields are nulled so the activity drops its view references after unbinding.
    target.ll_content = null;
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
