/*
 * Links RoomCanSoldActivity's @BindView fields to views found by id under a source view. Each
 * findRequiredView call throws if the id is missing, so a layout without one of these views fails
 * at binding time. unbind reverses this by setting every field to null before it hands off to the
 * base class.
 */
package com.bravivio.hotel.ui.data_center.guest_room.can_sold;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.CustomizeScrollView;
import com.bravivio.hotel.weight.HotelTitleBar;

public class RoomCanSoldActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; its being null marks that the bindings are
   * released.
   */
  private RoomCanSoldActivity target;

  public RoomCanSoldActivity_ViewBinding(RoomCanSoldActivity target) {
    // With no source view given, the activity window's decor view serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RoomCanSoldActivity_ViewBinding(RoomCanSoldActivity target, View source) {
    // The base class binds its own fields first, and the fields of this subclass follow.
    super(target, source);

    this.target = target;

    // The string names the field in the exception thrown when the id is missing; the class
    // argument adds a type check on the found view.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.canSold_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.roomMonitor_time, "field 'mTime'", TextView.class);
    target.mTodayRoot = Utils.findRequiredView(source, R.id.today_root, "field 'mTodayRoot'");
    target.mFutureRoot = Utils.findRequiredView(source, R.id.future_root, "field 'mFutureRoot'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", BarChart.class);
    target.mRvCombined = Utils.findRequiredViewAsType(source, R.id.rv_combined, "field 'mRvCombined'", RecyclerView.class);
    target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.saleable_chart, "field 'chart'", BarChart.class);
    target.mRvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'mRvChart'", RecyclerView.class);
    target.root4 = Utils.findRequiredView(source, R.id.root4, "field 'root4'");
    target.combinedChartVcForecast = Utils.findRequiredViewAsType(source, R.id.combined_chart_vc_forecast, "field 'combinedChartVcForecast'", BarChart.class);
    target.rvCombinedVcForecast = Utils.findRequiredViewAsType(source, R.id.rv_combined_vc_forecast, "field 'rvCombinedVcForecast'", RecyclerView.class);
    target.empty4 = Utils.findRequiredView(source, R.id.empty4, "field 'empty4'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.empty3 = Utils.findRequiredView(source, R.id.empty3, "field 'empty3'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mBtn1 = Utils.findRequiredView(source, R.id.btn1, "field 'mBtn1'");
    target.mBtn2 = Utils.findRequiredView(source, R.id.btn2, "field 'mBtn2'");
  }

  @Override
  public void unbind() {
    RoomCanSoldActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the check above.
    this.target = null;

    target.mTitle = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTime = null;
    target.mTodayRoot = null;
    target.mFutureRoot = null;
    target.mRoot3 = null;
    target.combinedChart = null;
    target.mRvCombined = null;
    target.headHorizontalScrollView = null;
    target.mHeadRecyclerView = null;
    target.mContentRecyclerView = null;
    target.chart = null;
    target.mRvChart = null;
    target.root4 = null;
    target.combinedChartVcForecast = null;
    target.rvCombinedVcForecast = null;
    target.empty4 = null;
    target.empty1 = null;
    target.empty2 = null;
    target.empty3 = null;
    target.scrollView = null;
    target.mRadioGroup = null;
    target.mBtn1 = null;
    target.mBtn2 = null;

    // The base class releases its own bindings only after this subclass has nulled its fields.
    super.unbind();
  }
}
