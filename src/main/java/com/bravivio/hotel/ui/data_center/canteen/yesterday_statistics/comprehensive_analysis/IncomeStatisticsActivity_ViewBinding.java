/*
 * Connects the fields of IncomeStatisticsActivity to views looked up by id in a view tree, and
 * clears them in unbind. The views fall into a title bar with a time selector, seven numbered
 * title texts with matching root containers, and one block per category: food, drink, tea, rent,
 * service, other and seasonal. Each category block has a total text, a list RecyclerView and a
 * chart RecyclerView. Every lookup is required, so a layout missing any id fails at bind time,
 * naming the field. unbind nulls the same fields and may run only once.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class IncomeStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IncomeStatisticsActivity target;

  public IncomeStatisticsActivity_ViewBinding(IncomeStatisticsActivity target) {
    // Without an explicit source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeStatisticsActivity_ViewBinding(IncomeStatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    // mTitle is taken from the roomMonitor_title id, so the layout must contain a HotelTitleBar
    // with that id.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomMonitor_title, "field 'mTitle'", HotelTitleBar.class);
    // mTimeSelect is kept as a plain View, while the text showing the chosen time is a separate
    // TextView.
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    // Titles 1 to 7 pair by number with root1 to root7 below, and the code that uses them must
    // keep that pairing.
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
    target.mTitle6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'mTitle6'", TextView.class);
    target.mTitle7 = Utils.findRequiredViewAsType(source, R.id.title7, "field 'mTitle7'", TextView.class);
    // The root containers are bound as plain Views, so only View methods such as visibility apply
    // without a cast.
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.mRoot5 = Utils.findRequiredView(source, R.id.root5, "field 'mRoot5'");
    target.mRoot6 = Utils.findRequiredView(source, R.id.root6, "field 'mRoot6'");
    target.mRoot7 = Utils.findRequiredView(source, R.id.root7, "field 'mRoot7'");
    // Each category follows the same order: total text, then the list RecyclerView, then the chart
    // RecyclerView.
    target.mTvFoodAll = Utils.findRequiredViewAsType(source, R.id.food_all, "field 'mTvFoodAll'", TextView.class);
    // Only the food and drink blocks bind an extra icon TextView next to their total.
    target.food_all_icon = Utils.findRequiredViewAsType(source, R.id.food_all_icon, "field 'food_all_icon'", TextView.class);
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.food_rv, "field 'mRvFood'", RecyclerView.class);
    target.mRvFoodChart = Utils.findRequiredViewAsType(source, R.id.food_rv_chart, "field 'mRvFoodChart'", RecyclerView.class);
    target.mTvdrinkAll = Utils.findRequiredViewAsType(source, R.id.drink_all, "field 'mTvdrinkAll'", TextView.class);
    target.drink_all_icon = Utils.findRequiredViewAsType(source, R.id.drink_all_icon, "field 'drink_all_icon'", TextView.class);
    target.mRvdrink = Utils.findRequiredViewAsType(source, R.id.drink_rv, "field 'mRvdrink'", RecyclerView.class);
    target.mRvdrinkChart = Utils.findRequiredViewAsType(source, R.id.drink_rv_chart, "field 'mRvdrinkChart'", RecyclerView.class);
    // The tea, rent, service, other and seasonal blocks have no icon field, only total, list and
    // chart.
    target.mTvteaAll = Utils.findRequiredViewAsType(source, R.id.tea_all, "field 'mTvteaAll'", TextView.class);
    target.mRvTea = Utils.findRequiredViewAsType(source, R.id.tea_rv, "field 'mRvTea'", RecyclerView.class);
    target.mRvTeaChart = Utils.findRequiredViewAsType(source, R.id.tea_rv_chart, "field 'mRvTeaChart'", RecyclerView.class);
    target.mTvrentAll = Utils.findRequiredViewAsType(source, R.id.rent_all, "field 'mTvrentAll'", TextView.class);
    target.mRvrent = Utils.findRequiredViewAsType(source, R.id.rent_rv, "field 'mRvrent'", RecyclerView.class);
    target.mRvrentChart = Utils.findRequiredViewAsType(source, R.id.rent_rv_chart, "field 'mRvrentChart'", RecyclerView.class);
    target.mTvserviceAll = Utils.findRequiredViewAsType(source, R.id.service_all, "field 'mTvserviceAll'", TextView.class);
    target.mRvservice = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'mRvservice'", RecyclerView.class);
    target.mRvserviceChart = Utils.findRequiredViewAsType(source, R.id.service_rv_chart, "field 'mRvserviceChart'", RecyclerView.class);
    target.mTvotherAll = Utils.findRequiredViewAsType(source, R.id.other_all, "field 'mTvotherAll'", TextView.class);
    target.mRvother = Utils.findRequiredViewAsType(source, R.id.other_rv, "field 'mRvother'", RecyclerView.class);
    target.mRvotherChart = Utils.findRequiredViewAsType(source, R.id.other_rv_chart, "field 'mRvotherChart'", RecyclerView.class);
    // The seasonal total is named mTvSeasonalAll, but its RecyclerViews come from the season_rv
    // and season_rv_chart ids.
    target.mTvSeasonalAll = Utils.findRequiredViewAsType(source, R.id.seasonal_all, "field 'mTvSeasonalAll'", TextView.class);
    target.mRvseason = Utils.findRequiredViewAsType(source, R.id.season_rv, "field 'mRvseason'", RecyclerView.class);
    target.mRvseasonChart = Utils.findRequiredViewAsType(source, R.id.season_rv_chart, "field 'mRvseasonChart'", RecyclerView.class);
    // The icons start at 3, so titles 1 and 2 have no icon view bound here.
    target.icon3 = Utils.findRequiredView(source, R.id.icon3, "field 'icon3'");
    target.icon4 = Utils.findRequiredView(source, R.id.icon4, "field 'icon4'");
    target.icon5 = Utils.findRequiredView(source, R.id.icon5, "field 'icon5'");
    target.icon6 = Utils.findRequiredView(source, R.id.icon6, "field 'icon6'");
    target.icon7 = Utils.findRequiredView(source, R.id.icon7, "field 'icon7'");
  }

  @Override
  public void unbind() {
    IncomeStatisticsActivity target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, and any new binding needs a
    // matching line here.
    target.mTitle = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.mTitle6 = null;
    target.mTitle7 = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mRoot3 = null;
    target.mRoot4 = null;
    target.mRoot5 = null;
    target.mRoot6 = null;
    target.mRoot7 = null;
    target.mTvFoodAll = null;
    target.food_all_icon = null;
    target.mRvFood = null;
    target.mRvFoodChart = null;
    target.mTvdrinkAll = null;
    target.drink_all_icon = null;
    target.mRvdrink = null;
    target.mRvdrinkChart = null;
    target.mTvteaAll = null;
    target.mRvTea = null;
    target.mRvTeaChart = null;
    target.mTvrentAll = null;
    target.mRvrent = null;
    target.mRvrentChart = null;
    target.mTvserviceAll = null;
    target.mRvservice = null;
    target.mRvserviceChart = null;
    target.mTvotherAll = null;
    target.mRvother = null;
    target.mRvotherChart = null;
    target.mTvSeasonalAll = null;
    target.mRvseason = null;
    target.mRvseasonChart = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.icon6 = null;
    target.icon7 = null;

    // The superclass is released after this class's own fields are cleared.
    super.unbind();
  }
}
