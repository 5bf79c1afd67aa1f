/*
 * Connects RestIncomeActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * accepts any root view. The two-argument constructor lets the base binding do its lookups first,
 * then assigns each field by resource id. unbind clears every field this class set and then hands
 * over to the base class; it may run only once per binding.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.chart.PieChartLayout;

public class RestIncomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity; unbind sets it to null, and that is how a second
   * call is detected.
   */
  private RestIncomeActivity target;

  /**
   * Uses the activity's decor view as the search root, so the layout must already be set on the
   * window.
   */
  public RestIncomeActivity_ViewBinding(RestIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RestIncomeActivity_ViewBinding(RestIncomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomMonitor_title, "field 'mTitle'", HotelTitleBar.class);
    // Fields declared as plain View, such as the time selector and the root views, are looked up
    // without a type check.
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mChartFood = Utils.findRequiredViewAsType(source, R.id.chart_food, "field 'mChartFood'", PieChartLayout.class);
    target.mChartDrink = Utils.findRequiredViewAsType(source, R.id.chart_drink, "field 'mChartDrink'", PieChartLayout.class);
    target.mChartAdd = Utils.findRequiredViewAsType(source, R.id.chart_add, "field 'mChartAdd'", PieChartLayout.class);
    target.mChartOther = Utils.findRequiredViewAsType(source, R.id.chart_other, "field 'mChartOther'", PieChartLayout.class);
    target.mChartTea = Utils.findRequiredViewAsType(source, R.id.chart_tea, "field 'mChartTea'", PieChartLayout.class);
    target.mChartRent = Utils.findRequiredViewAsType(source, R.id.chart_rent, "field 'mChartRent'", PieChartLayout.class);
    target.mTvFood = Utils.findRequiredViewAsType(source, R.id.money_food, "field 'mTvFood'", TextView.class);
    target.mTvDrink = Utils.findRequiredViewAsType(source, R.id.money_drink, "field 'mTvDrink'", TextView.class);
    target.mTvTea = Utils.findRequiredViewAsType(source, R.id.money_tea, "field 'mTvTea'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.money_add, "field 'mTvAdd'", TextView.class);
    target.mTvRent = Utils.findRequiredViewAsType(source, R.id.money_rent, "field 'mTvRent'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.money_other, "field 'mTvOther'", TextView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
    target.mTitle6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'mTitle6'", TextView.class);
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.mRoot5 = Utils.findRequiredView(source, R.id.root5, "field 'mRoot5'");
    target.mRoot6 = Utils.findRequiredView(source, R.id.root6, "field 'mRoot6'");
  }

  @Override
  public void unbind() {
    RestIncomeActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.mChartFood = null;
    target.mChartDrink = null;
    target.mChartAdd = null;
    target.mChartOther = null;
    target.mChartTea = null;
    target.mChartRent = null;
    target.mTvFood = null;
    target.mTvDrink = null;
    target.mTvTea = null;
    target.mTvAdd = null;
    target.mTvRent = null;
    target.mTvOther = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.mTitle6 = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mRoot3 = null;
    target.mRoot4 = null;
    target.mRoot5 = null;
    target.mRoot6 = null;

    // The base binding is released after this class's fields, the reverse of the constructor,
    // where it bound first.
    super.unbind();
  }
}
