/*
 * Butter Knife binding that looks up the activity's title bar, time label and two value grids, and
 * routes clicks on the time_select view to onClick. unbind clears those references and the click
 * listener.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.DeFuValueTitleLayout;
import com.bravivio.hotel.weight.HotelTitleBar;

public class ProductAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductAnalysisActivity target;

  private View timeSelectView;

  /**
   * Binds against the window's decor view, so the layout must already be set when this runs.
   */
  public ProductAnalysisActivity_ViewBinding(ProductAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductAnalysisActivity_ViewBinding(final ProductAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", HotelTitleBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.productOverview = Utils.findRequiredViewAsType(source, R.id.productOverview, "field 'productOverview'", DeFuValueTitleLayout.class);
    target.productProgress = Utils.findRequiredViewAsType(source, R.id.productProgress, "field 'productProgress'", DeFuValueTitleLayout.class);
    // The view is only wired for clicks; it is kept in timeSelectView so unbind can remove the
    // listener.
    View view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens only one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductAnalysisActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTime = null;
    target.productOverview = null;
    target.productProgress = null;

    timeSelectView.setOnClickListener(null);
    timeSelectView = null;

    super.unbind();
  }
}
