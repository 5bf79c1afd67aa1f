/*
 * Connects DietaryCostAnalysisActivity's four @BindView fields to views found by id, and clears
 * them again on unbind. Each lookup is required, so a layout without one of the ids fails at bind
 * time with a message naming the field.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;

public class DietaryCostAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DietaryCostAnalysisActivity target;

  public DietaryCostAnalysisActivity_ViewBinding(DietaryCostAnalysisActivity target) {
    // With only the activity given, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public DietaryCostAnalysisActivity_ViewBinding(DietaryCostAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    // mEmpty is kept as a plain View, while the other three are cast to their declared types.
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DietaryCostAnalysisActivity target = this.target;
    // unbind works only once, and a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.ll_content = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
