/*
 * Fills a RestRealtimeActivity's view fields from its layout and clears them again in unbind.
 * Unlike the sibling binding, it attaches no click listeners, so between the two calls it holds
 * only the activity reference. The constructor must run before unbind, and unbind may run only
 * once.
 */
package com.bravivio.hotel.ui.data_center.canteen.real_time_monitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.BoxLayout;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;
import com.bravivio.hotel.weight.OverviewLayout;

public class RestRealtimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and unbind also uses it to detect an earlier call.
   */
  private RestRealtimeActivity target;

  /**
   * Searches the whole activity window by using its decor view as the root.
   */
  public RestRealtimeActivity_ViewBinding(RestRealtimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target need not be final here, because no anonymous listener captures it.
   */
  public RestRealtimeActivity_ViewBinding(RestRealtimeActivity target, View source) {
    super(target, source);

    this.target = target;

    // mTitle is bound to the id type_title, and the lookup throws if that view is absent or is not
    // a HotelTitleBar.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    // box_layout must be a BoxLayout and ll_bax a LinearLayout; a mismatch throws
    // IllegalStateException with the field name.
    target.box_layout = Utils.findRequiredViewAsType(source, R.id.box_layout, "field 'box_layout'", BoxLayout.class);
    target.boxMainLayout = Utils.findRequiredViewAsType(source, R.id.ll_bax, "field 'boxMainLayout'", LinearLayout.class);
    // The four section roots and the seven empty views that follow are plain View lookups, so only
    // their presence is checked, not their type.
    target.canteenMonitorRoot = Utils.findRequiredView(source, R.id.canteen_monitor_root, "field 'canteenMonitorRoot'");
    target.todayStatisticsRoot = Utils.findRequiredView(source, R.id.today_statistics_root, "field 'todayStatisticsRoot'");
    target.eachCanteenDetailRoot = Utils.findRequiredView(source, R.id.each_canteen_detail_root, "field 'eachCanteenDetailRoot'");
    target.todayMoonCakeRoot = Utils.findRequiredView(source, R.id.today_moon_cake_root, "field 'todayMoonCakeRoot'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.empty3 = Utils.findRequiredView(source, R.id.empty3, "field 'empty3'");
    target.empty4 = Utils.findRequiredView(source, R.id.empty4, "field 'empty4'");
    target.empty5 = Utils.findRequiredView(source, R.id.empty5, "field 'empty5'");
    target.empty6 = Utils.findRequiredView(source, R.id.empty6, "field 'empty6'");
    target.empty7 = Utils.findRequiredView(source, R.id.empty7, "field 'empty7'");
    // The chart fields check their exact chart class: combined_chart, combined_chart2 and
    // combined_chart3 must be CombinedChart, and emptyNum_chart and peopleNum_chart must be
    // BarChart.
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.mRvCombined = Utils.findRequiredViewAsType(source, R.id.rv_combined, "field 'mRvCombined'", RecyclerView.class);
    target.emptyChart = Utils.findRequiredViewAsType(source, R.id.emptyNum_chart, "field 'emptyChart'", BarChart.class);
    target.combinedChart2 = Utils.findRequiredViewAsType(source, R.id.combined_chart2, "field 'combinedChart2'", CombinedChart.class);
    target.mRvCombined2 = Utils.findRequiredViewAsType(source, R.id.rv_combined2, "field 'mRvCombined2'", RecyclerView.class);
    target.peopleNumChart = Utils.findRequiredViewAsType(source, R.id.peopleNum_chart, "field 'peopleNumChart'", BarChart.class);
    target.combinedChart3 = Utils.findRequiredViewAsType(source, R.id.combined_chart3, "field 'combinedChart3'", CombinedChart.class);
    target.mRvCombined3 = Utils.findRequiredViewAsType(source, R.id.rv_combined3, "field 'mRvCombined3'", RecyclerView.class);
    // scrollView is cast to ScrollView, while headScrollView must be the custom
    // CustomizeScrollView type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
    // mContentRecyclerView is bound to saleable_rv, and ryMoonCake to rv_moon_cake.
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.ryMoonCake = Utils.findRequiredViewAsType(source, R.id.rv_moon_cake, "field 'ryMoonCake'", RecyclerView.class);
    target.overview_today_02 = Utils.findRequiredViewAsType(source, R.id.overview_today_02, "field 'overview_today_02'", OverviewLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before this.target is set to null, so the fields below can
    // still be reached.
    RestRealtimeActivity target = this.target;
    // Calling unbind twice throws here instead of clearing an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set back to null, so the activity drops its view
    // references; reading any of them afterwards returns null.
    target.mTitle = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.box_layout = null;
    target.boxMainLayout = null;
    target.canteenMonitorRoot = null;
    target.todayStatisticsRoot = null;
    target.eachCanteenDetailRoot = null;
    target.todayMoonCakeRoot = null;
    target.empty1 = null;
    target.empty2 = null;
    target.empty3 = null;
    target.empty4 = null;
    target.empty5 = null;
    target.empty6 = null;
    target.empty7 = null;
    target.combinedChart = null;
    target.mRvCombined = null;
    target.emptyChart = null;
    target.combinedChart2 = null;
    target.mRvCombined2 = null;
    target.peopleNumChart = null;
    target.combinedChart3 = null;
    target.mRvCombined3 = null;
    target.scrollView = null;
    target.headHorizontalScrollView = null;
    target.mHeadRecyclerView = null;
    target.mContentRecyclerView = null;
    target.ryMoonCake = null;
    target.overview_today_02 = null;

    // The base binding is released after this class's own fields have been cleared.
    super.unbind();
  }
}
