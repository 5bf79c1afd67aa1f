/*
 * Binds EachHallsAnalysisFragment's view fields to the views in a supplied root view and releases
 * them again; unlike a binding with click handlers, it attaches no listeners. The constructor
 * fills every field from a required lookup by resource id, so the fragment can use the fields as
 * soon as construction returns. Any missing or wrongly typed view stops binding with an
 * IllegalStateException. unbind reverses exactly the same set of assignments, and the two lists
 * must stay in step: a field left out of unbind keeps its view reachable through the fragment
 * after the layout is discarded.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.OverviewLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;

public class EachHallsAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; that null is the only guard against
   * unbinding twice.
   */
  private EachHallsAnalysisFragment target;

  /**
   * Lookups run in source order and a failing one aborts the constructor. Fields assigned before
   * the failing id stay set in the fragment, while later ones are never assigned.
   */
  public EachHallsAnalysisFragment_ViewBinding(EachHallsAnalysisFragment target, View source) {
    this.target = target;

    // time_select is stored as a plain View field and gets no listener here, so any click handling
    // for it has to be set up elsewhere.
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    // completeRate, the detail views, the empty placeholder and the progress views are untyped
    // lookups. No class check runs at bind time, and the fragment sees them only as View unless it
    // casts.
    target.completeRate = Utils.findRequiredView(source, R.id.completeRate, "field 'completeRate'");
    target.mDetailIncome = Utils.findRequiredView(source, R.id.detail_income, "field 'mDetailIncome'");
    target.mDetailSection = Utils.findRequiredView(source, R.id.detail_meal_segment, "field 'mDetailSection'");
    target.mDetailTop = Utils.findRequiredView(source, R.id.detail_top, "field 'mDetailTop'");
    // PieChartLayout and OverviewLayout are the app's own widget classes; if a layout puts another
    // view class at chart_income or box_overview, the typed check fails here.
    target.mChartIncome = Utils.findRequiredViewAsType(source, R.id.chart_income, "field 'mChartIncome'", PieChartLayout.class);
    target.mEmpty_income = Utils.findRequiredView(source, R.id.empty_income, "field 'mEmpty_income'");
    target.mIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'mIncomeAll'", TextView.class);
    // icon1 is requested as a TextView, so the element with that id must be a TextView or a
    // subclass despite the field's name.
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", TextView.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent, "field 'mPercent'", TextView.class);
    target.mRentIncome = Utils.findRequiredViewAsType(source, R.id.rent, "field 'mRentIncome'", TextView.class);
    target.mAddIncome = Utils.findRequiredViewAsType(source, R.id.add_income, "field 'mAddIncome'", TextView.class);
    target.mProgressAll = Utils.findRequiredView(source, R.id.progress_all, "field 'mProgressAll'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    // The line charts and RecyclerViews are bound under matching id suffixes: lineChart with
    // rv_chart1, lineChart2 with rv_chart2 and lineChart7 with rv_chart7. The field prefixes
    // differ from the ids, so check both when renaming either.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRvChart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'mRvChart1'", RecyclerView.class);
    target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
    target.trend = Utils.findRequiredView(source, R.id.trend, "field 'trend'");
    target.mOccRate = Utils.findRequiredViewAsType(source, R.id.occ_rate, "field 'mOccRate'", TextView.class);
    target.mAveragePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'mAveragePrice'", TextView.class);
    target.mAttendanceTab = Utils.findRequiredViewAsType(source, R.id.attendance_tab, "field 'mAttendanceTab'", TextView.class);
    target.mRevPar = Utils.findRequiredViewAsType(source, R.id.revPar, "field 'mRevPar'", TextView.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'mLineChart2'", LineChart.class);
    target.mRvChart2 = Utils.findRequiredViewAsType(source, R.id.rv_chart2, "field 'mRvChart2'", RecyclerView.class);
    // Slots 1 to 6 bind a title and two value TextViews each. Slot 7 binds only a title, and slot
    // 8's value fields are named after their ids instead of following the mStatistic pattern, so
    // code walking these slots cannot assume one shape.
    target.mStatisticTitle1 = Utils.findRequiredViewAsType(source, R.id.indicator_title1, "field 'mStatisticTitle1'", TextView.class);
    target.mStatisticTv1_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv1_1, "field 'mStatisticTv1_1'", TextView.class);
    target.mStatisticTv1_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv1_2, "field 'mStatisticTv1_2'", TextView.class);
    target.mStatisticTitle2 = Utils.findRequiredViewAsType(source, R.id.indicator_title2, "field 'mStatisticTitle2'", TextView.class);
    target.mStatisticTv2_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv2_1, "field 'mStatisticTv2_1'", TextView.class);
    target.mStatisticTv2_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv2_2, "field 'mStatisticTv2_2'", TextView.class);
    target.mStatisticTitle3 = Utils.findRequiredViewAsType(source, R.id.indicator_title3, "field 'mStatisticTitle3'", TextView.class);
    target.mStatisticTv3_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv3_1, "field 'mStatisticTv3_1'", TextView.class);
    target.mStatisticTv3_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv3_2, "field 'mStatisticTv3_2'", TextView.class);
    target.mStatisticTitle4 = Utils.findRequiredViewAsType(source, R.id.indicator_title4, "field 'mStatisticTitle4'", TextView.class);
    target.mStatisticTv4_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv4_1, "field 'mStatisticTv4_1'", TextView.class);
    target.mStatisticTv4_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv4_2, "field 'mStatisticTv4_2'", TextView.class);
    target.mStatisticTitle5 = Utils.findRequiredViewAsType(source, R.id.indicator_title5, "field 'mStatisticTitle5'", TextView.class);
    target.mStatisticTv5_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv5_1, "field 'mStatisticTv5_1'", TextView.class);
    target.mStatisticTv5_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv5_2, "field 'mStatisticTv5_2'", TextView.class);
    target.mStatisticTitle6 = Utils.findRequiredViewAsType(source, R.id.indicator_title6, "field 'mStatisticTitle6'", TextView.class);
    target.mStatisticTv6_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv6_1, "field 'mStatisticTv6_1'", TextView.class);
    target.mStatisticTv6_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv6_2, "field 'mStatisticTv6_2'", TextView.class);
    target.mStatisticTitle7 = Utils.findRequiredViewAsType(source, R.id.indicator_title7, "field 'mStatisticTitle7'", TextView.class);
    target.mStatisticTitle8 = Utils.findRequiredViewAsType(source, R.id.indicator_title8, "field 'mStatisticTitle8'", TextView.class);
    target.indicator_tv8_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv8_1, "field 'indicator_tv8_1'", TextView.class);
    target.indicator_tv8_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv8_2, "field 'indicator_tv8_2'", TextView.class);
    // past_time is untyped, while the comparison texts and arrows are typed. The ImageView fields
    // let the fragment call image setters on them without a cast.
    target.mPastTime = Utils.findRequiredView(source, R.id.past_time, "field 'mPastTime'");
    target.mTvChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio, "field 'mTvChainRatio'", TextView.class);
    target.mTvYearOnYear = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear, "field 'mTvYearOnYear'", TextView.class);
    target.mTvChainRatioTime = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio_time, "field 'mTvChainRatioTime'", TextView.class);
    target.mTvYearOnYearTime = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear_time, "field 'mTvYearOnYearTime'", TextView.class);
    target.mImgChainRatio = Utils.findRequiredViewAsType(source, R.id.img_chainRatio, "field 'mImgChainRatio'", ImageView.class);
    target.mImgYearOnYear = Utils.findRequiredViewAsType(source, R.id.img_yearOnYear, "field 'mImgYearOnYear'", ImageView.class);
    // past_chart, past_chart2 and saleable_chart must be BarChart or a subclass, so a
    // HorizontalBarChart would pass there. top_chart must be a HorizontalBarChart, so a plain
    // BarChart at that id is rejected.
    target.chartPast = Utils.findRequiredViewAsType(source, R.id.past_chart, "field 'chartPast'", BarChart.class);
    target.chartPast2 = Utils.findRequiredViewAsType(source, R.id.past_chart2, "field 'chartPast2'", BarChart.class);
    target.mRvChartPast = Utils.findRequiredViewAsType(source, R.id.rv_past, "field 'mRvChartPast'", RecyclerView.class);
    // The field named chart is bound to saleable_chart, so a search for the id's name will not
    // find the field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.saleable_chart, "field 'chart'", BarChart.class);
    target.mRvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'mRvChart'", RecyclerView.class);
    target.mEmptySaleable = Utils.findRequiredView(source, R.id.empty_saleable, "field 'mEmptySaleable'");
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
    target.mTitle6 = Utils.findRequiredViewAsType(source, R.id.title6, "field 'mTitle6'", TextView.class);
    // root1 to root7 and root3_2 are kept as plain Views, so nothing about their class is checked
    // at bind time.
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.mRoot5 = Utils.findRequiredView(source, R.id.root5, "field 'mRoot5'");
    target.mRoot6 = Utils.findRequiredView(source, R.id.root6, "field 'mRoot6'");
    target.mRoot7 = Utils.findRequiredView(source, R.id.root7, "field 'mRoot7'");
    target.boxOverview = Utils.findRequiredViewAsType(source, R.id.box_overview, "field 'boxOverview'", OverviewLayout.class);
    target.mLineChart7 = Utils.findRequiredViewAsType(source, R.id.lineChart7, "field 'mLineChart7'", LineChart.class);
    target.mRvChart7 = Utils.findRequiredViewAsType(source, R.id.rv_chart7, "field 'mRvChart7'", RecyclerView.class);
    target.empty_box = Utils.findRequiredView(source, R.id.empty_box, "field 'empty_box'");
    target.root3_2 = Utils.findRequiredView(source, R.id.root3_2, "field 'root3_2'");
    target.chartTop = Utils.findRequiredViewAsType(source, R.id.top_chart, "field 'chartTop'", HorizontalBarChart.class);
    target.mRvChartTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvChartTop'", RecyclerView.class);
    target.mEmptyTop = Utils.findRequiredView(source, R.id.empty_top, "field 'mEmptyTop'");
    // empty_tv is the only empty-state view typed as TextView; empty_income, empty1,
    // empty_saleable, empty_box and empty_top are plain Views.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.tvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'tvOnDuty'", TextView.class);
    target.tvPerCapitaOutput = Utils.findRequiredViewAsType(source, R.id.tv_per_capita_output, "field 'tvPerCapitaOutput'", TextView.class);
    // The attendance and energy rows are typed LinearLayout, so replacing either container with
    // another layout class fails this check.
    target.llYesterdayAttendance = Utils.findRequiredViewAsType(source, R.id.llYesterdayAttendance, "field 'llYesterdayAttendance'", LinearLayout.class);
    target.tvEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption, "field 'tvEnergyConsumption'", TextView.class);
    target.tvEnergyConsumptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption_ratio, "field 'tvEnergyConsumptionRatio'", TextView.class);
    target.llEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.llEnergyConsumption, "field 'llEnergyConsumption'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local before clearing this.target makes a second unbind throw
    // IllegalStateException instead of silently repeating the nulling.
    EachHallsAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled here in the same order, mTimeSelect included;
    // no listener removal is needed because none was attached.
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.completeRate = null;
    target.mDetailIncome = null;
    target.mDetailSection = null;
    target.mDetailTop = null;
    target.mChartIncome = null;
    target.mEmpty_income = null;
    target.mIncomeAll = null;
    target.icon1 = null;
    target.mPercent = null;
    target.mRentIncome = null;
    target.mAddIncome = null;
    target.mProgressAll = null;
    target.mProgress = null;
    target.mLineChart = null;
    target.mRvChart1 = null;
    target.mEmpty1 = null;
    target.trend = null;
    target.mOccRate = null;
    target.mAveragePrice = null;
    target.mAttendanceTab = null;
    target.mRevPar = null;
    target.mLineChart2 = null;
    target.mRvChart2 = null;
    target.mStatisticTitle1 = null;
    target.mStatisticTv1_1 = null;
    target.mStatisticTv1_2 = null;
    target.mStatisticTitle2 = null;
    target.mStatisticTv2_1 = null;
    target.mStatisticTv2_2 = null;
    target.mStatisticTitle3 = null;
    target.mStatisticTv3_1 = null;
    target.mStatisticTv3_2 = null;
    target.mStatisticTitle4 = null;
    target.mStatisticTv4_1 = null;
    target.mStatisticTv4_2 = null;
    target.mStatisticTitle5 = null;
    target.mStatisticTv5_1 = null;
    target.mStatisticTv5_2 = null;
    target.mStatisticTitle6 = null;
    target.mStatisticTv6_1 = null;
    target.mStatisticTv6_2 = null;
    // mStatisticTitle7 is cleared on its own because slot 7 binds only a title.
    target.mStatisticTitle7 = null;
    target.mStatisticTitle8 = null;
    target.indicator_tv8_1 = null;
    target.indicator_tv8_2 = null;
    target.mPastTime = null;
    target.mTvChainRatio = null;
    target.mTvYearOnYear = null;
    target.mTvChainRatioTime = null;
    target.mTvYearOnYearTime = null;
    target.mImgChainRatio = null;
    target.mImgYearOnYear = null;
    target.chartPast = null;
    target.chartPast2 = null;
    target.mRvChartPast = null;
    target.chart = null;
    target.mRvChart = null;
    target.mEmptySaleable = null;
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
    target.mRoot7 = null;
    target.boxOverview = null;
    target.mLineChart7 = null;
    target.mRvChart7 = null;
    target.empty_box = null;
    target.root3_2 = null;
    target.chartTop = null;
    target.mRvChartTop = null;
    target.mEmptyTop = null;
    target.mTvEmpty = null;
    target.tvOnDuty = null;
    target.tvPerCapitaOutput = null;
    target.llYesterdayAttendance = null;
    target.tvEnergyConsumption = null;
    target.tvEnergyConsumptionRatio = null;
    // After this the fragment keeps no reference to any bound view, while the views themselves
    // stay untouched in their hierarchy.
    target.llEnergyConsumption = null;
  }
}
