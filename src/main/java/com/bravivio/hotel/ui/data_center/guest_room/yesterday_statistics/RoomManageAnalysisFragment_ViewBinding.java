/*
 * Looks up the views of a room-analysis screen and stores them in fields of a
 * RoomManageAnalysisFragment, then clears those fields again when asked. The constructor runs
 * every lookup against one root view and writes each result straight into the fragment. unbind
 * later sets the same fields back to null. The only state shared between the two is the target
 * reference, so unbind must come after construction and may run only once.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind without
 * knowing which fields it touches. The fragment's fields are written directly, so each must be
 * visible from this package.
 */
public class RoomManageAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here is how a second unbind call is
   * detected.
   */
  private RoomManageAnalysisFragment target;

  /**
   * Takes source as the root of the inflated layout. Every id below must exist under source, or
   * ButterKnife throws IllegalStateException naming the field. Because the lookups run in order, a
   * failure part-way leaves the earlier fields set and the later ones untouched.
   */
  public RoomManageAnalysisFragment_ViewBinding(RoomManageAnalysisFragment target, View source) {
    this.target = target;

    // These are the top-level containers and placeholders (scroll root, no-permission view, empty
    // view). They are bound as plain View, so only visibility and clicks can be handled through
    // these fields without a cast.
    target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
    target.mRootNopermission = Utils.findRequiredView(source, R.id.empty_nopermission, "field 'mRootNopermission'");
    target.completeRate = Utils.findRequiredView(source, R.id.completeRate, "field 'completeRate'");
    target.mRootEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mRootEmpty'");

    // Bound as plain View even though its id suggests an icon, so any type of view may sit at this
    // id in the layout.
    target.tv_income_all_icon = Utils.findRequiredView(source, R.id.tv_income_all_icon, "field 'tv_income_all_icon'");

    target.llIncomeProfileRoot = Utils.findRequiredView(source, R.id.ll_income_profile_root, "field 'llIncomeProfileRoot'");
    target.llOperationRoot = Utils.findRequiredView(source, R.id.ll_operation_root, "field 'llOperationRoot'");

    // Container for the past-period section; its charts are bound further down at past_chart,
    // past_chart2 and rv_past.
    target.mRootPast = Utils.findRequiredView(source, R.id.past_root, "field 'mRootPast'");

    target.mRootIndicator = Utils.findRequiredView(source, R.id.root_indicator, "field 'mRootIndicator'");
    target.mRootStatistic = Utils.findRequiredView(source, R.id.root_statistic, "field 'mRootStatistic'");
    target.mRootType = Utils.findRequiredView(source, R.id.root_type, "field 'mRootType'");
    target.mRootTrend = Utils.findRequiredView(source, R.id.root_trend, "field 'mRootTrend'");
    // The time selector is a plain View, while the label next to it (time_tv) must be a TextView.
    // The typed lookup casts and throws IllegalStateException if the view at that id has another
    // class.
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mPastTime = Utils.findRequiredView(source, R.id.past_time, "field 'mPastTime'");
    // The chain-ratio and year-on-year values each come as a group of three: a value text, a time
    // text and an arrow image bound as ImageView.
    target.mTvChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio, "field 'mTvChainRatio'", TextView.class);
    target.mTvYearOnYear = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear, "field 'mTvYearOnYear'", TextView.class);
    target.mTvChainRatioTime = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio_time, "field 'mTvChainRatioTime'", TextView.class);
    target.mTvYearOnYearTime = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear_time, "field 'mTvYearOnYearTime'", TextView.class);
    target.mImgChainRatio = Utils.findRequiredViewAsType(source, R.id.img_chainRatio, "field 'mImgChainRatio'", ImageView.class);
    target.mImgYearOnYear = Utils.findRequiredViewAsType(source, R.id.img_yearOnYear, "field 'mImgYearOnYear'", ImageView.class);
    // Total, rent and added income, plus a percentage text, all read as TextView so the fragment
    // can set their text directly.
    target.mIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'mIncomeAll'", TextView.class);
    target.mRentIncome = Utils.findRequiredViewAsType(source, R.id.rent, "field 'mRentIncome'", TextView.class);
    target.mAddIncome = Utils.findRequiredViewAsType(source, R.id.add_income, "field 'mAddIncome'", TextView.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent, "field 'mPercent'", TextView.class);
    // Two progress views bound as plain View; any sizing the fragment applies works through the
    // base View type.
    target.mProgressAll = Utils.findRequiredView(source, R.id.progress_all, "field 'mProgressAll'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    // Each MPAndroidChart LineChart is paired with a RecyclerView (lineChart with rv_chart1,
    // lineChart2 with rv_chart2). The id and field suffixes match inside each pair.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRvChart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'mRvChart1'", RecyclerView.class);
    target.mLineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'mLineChart2'", LineChart.class);
    target.mRvChart2 = Utils.findRequiredViewAsType(source, R.id.rv_chart2, "field 'mRvChart2'", RecyclerView.class);
    // Indicator rows 1 through 5 each follow the same pattern: one title plus two value texts,
    // with ids indicator_titleN, indicator_tvN_1 and indicator_tvN_2. Adding a row means adding a
    // matching id to the layout and a line both here and in unbind.
    target.mIndicatorTitle1 = Utils.findRequiredViewAsType(source, R.id.indicator_title1, "field 'mIndicatorTitle1'", TextView.class);
    target.mIndicatorTv1_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv1_1, "field 'mIndicatorTv1_1'", TextView.class);
    target.mIndicatorTv1_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv1_2, "field 'mIndicatorTv1_2'", TextView.class);
    target.mIndicatorTitle2 = Utils.findRequiredViewAsType(source, R.id.indicator_title2, "field 'mIndicatorTitle2'", TextView.class);
    target.mIndicatorTv2_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv2_1, "field 'mIndicatorTv2_1'", TextView.class);
    target.mIndicatorTv2_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv2_2, "field 'mIndicatorTv2_2'", TextView.class);
    target.mIndicatorTitle3 = Utils.findRequiredViewAsType(source, R.id.indicator_title3, "field 'mIndicatorTitle3'", TextView.class);
    target.mIndicatorTv3_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv3_1, "field 'mIndicatorTv3_1'", TextView.class);
    target.mIndicatorTv3_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv3_2, "field 'mIndicatorTv3_2'", TextView.class);
    target.mIndicatorTitle4 = Utils.findRequiredViewAsType(source, R.id.indicator_title4, "field 'mIndicatorTitle4'", TextView.class);
    target.mIndicatorTv4_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv4_1, "field 'mIndicatorTv4_1'", TextView.class);
    target.mIndicatorTv4_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv4_2, "field 'mIndicatorTv4_2'", TextView.class);
    target.mIndicatorTitle5 = Utils.findRequiredViewAsType(source, R.id.indicator_title5, "field 'mIndicatorTitle5'", TextView.class);
    target.mIndicatorTv5_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv5_1, "field 'mIndicatorTv5_1'", TextView.class);
    target.mIndicatorTv5_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv5_2, "field 'mIndicatorTv5_2'", TextView.class);
    // Occupancy rate, average price and RevPar are separate TextViews outside the numbered
    // indicator rows.
    target.mOccRate = Utils.findRequiredViewAsType(source, R.id.occ_rate, "field 'mOccRate'", TextView.class);
    target.mAveragePrice = Utils.findRequiredViewAsType(source, R.id.average_price, "field 'mAveragePrice'", TextView.class);
    target.mRevPar = Utils.findRequiredViewAsType(source, R.id.revPar, "field 'mRevPar'", TextView.class);
    // Statistic row 1 has only a title. Rows 2 through 5 each add two value texts, so there are no
    // statistic_tv1_1 or statistic_tv1_2 fields.
    target.mStatisticTitle1 = Utils.findRequiredViewAsType(source, R.id.statistic_title1, "field 'mStatisticTitle1'", TextView.class);
    target.mStatisticTitle2 = Utils.findRequiredViewAsType(source, R.id.statistic_title2, "field 'mStatisticTitle2'", TextView.class);
    target.mStatisticTv2_1 = Utils.findRequiredViewAsType(source, R.id.statistic_tv2_1, "field 'mStatisticTv2_1'", TextView.class);
    target.mStatisticTv2_2 = Utils.findRequiredViewAsType(source, R.id.statistic_tv2_2, "field 'mStatisticTv2_2'", TextView.class);
    target.mStatisticTitle3 = Utils.findRequiredViewAsType(source, R.id.statistic_title3, "field 'mStatisticTitle3'", TextView.class);
    target.mStatisticTv3_1 = Utils.findRequiredViewAsType(source, R.id.statistic_tv3_1, "field 'mStatisticTv3_1'", TextView.class);
    target.mStatisticTv3_2 = Utils.findRequiredViewAsType(source, R.id.statistic_tv3_2, "field 'mStatisticTv3_2'", TextView.class);
    target.mStatisticTitle4 = Utils.findRequiredViewAsType(source, R.id.statistic_title4, "field 'mStatisticTitle4'", TextView.class);
    target.mStatisticTv4_1 = Utils.findRequiredViewAsType(source, R.id.statistic_tv4_1, "field 'mStatisticTv4_1'", TextView.class);
    target.mStatisticTv4_2 = Utils.findRequiredViewAsType(source, R.id.statistic_tv4_2, "field 'mStatisticTv4_2'", TextView.class);
    target.mStatisticTitle5 = Utils.findRequiredViewAsType(source, R.id.statistic_title5, "field 'mStatisticTitle5'", TextView.class);
    target.mStatisticTv5_1 = Utils.findRequiredViewAsType(source, R.id.statistic_tv5_1, "field 'mStatisticTv5_1'", TextView.class);
    target.mStatisticTv5_2 = Utils.findRequiredViewAsType(source, R.id.statistic_tv5_2, "field 'mStatisticTv5_2'", TextView.class);
    // The look-detail trigger is a plain View, so any clickable widget may sit at this id.
    target.mLookDetail = Utils.findRequiredView(source, R.id.look_detail, "field 'mLookDetail'");
    // The field named chart is bound to the id saleable_chart as a BarChart. Its list sits at
    // rv_chart, and empty_saleable is the placeholder for the same section.
    target.chart = Utils.findRequiredViewAsType(source, R.id.saleable_chart, "field 'chart'", BarChart.class);
    target.mRvChart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'mRvChart'", RecyclerView.class);
    target.empty_saleable = Utils.findRequiredView(source, R.id.empty_saleable, "field 'empty_saleable'");
    // Two BarCharts and one RecyclerView back the past-period section rooted at past_root.
    target.chartPast = Utils.findRequiredViewAsType(source, R.id.past_chart, "field 'chartPast'", BarChart.class);
    target.chartPast2 = Utils.findRequiredViewAsType(source, R.id.past_chart2, "field 'chartPast2'", BarChart.class);
    target.mRvChartPast = Utils.findRequiredViewAsType(source, R.id.rv_past, "field 'mRvChartPast'", RecyclerView.class);
    // Titles 1 to 5 use bare ids title1 through title5, separate from the indicator and statistic
    // titles above.
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
    // trend, empty1 and empty2 are plain Views; the two empty views share their numbering with the
    // two line-chart pairs.
    target.trend = Utils.findRequiredView(source, R.id.trend, "field 'trend'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    // The attendance and energy blocks are typed as LinearLayout, so the layout must use exactly
    // that class, or a subclass, at these ids, or the cast fails.
    target.llYesterdayAttendance = Utils.findRequiredViewAsType(source, R.id.llYesterdayAttendance, "field 'llYesterdayAttendance'", LinearLayout.class);
    target.tvYesterdayOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_on_duty, "field 'tvYesterdayOnDuty'", TextView.class);
    target.tvYesterdayPerCapitaOutput = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_per_capita_output, "field 'tvYesterdayPerCapitaOutput'", TextView.class);
    target.tvEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption, "field 'tvEnergyConsumption'", TextView.class);
    target.tvEnergyConsumptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption_ratio, "field 'tvEnergyConsumptionRatio'", TextView.class);
    target.llEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.llEnergyConsumption, "field 'llEnergyConsumption'", LinearLayout.class);
    // The with-tax and without-tax choices are RadioButtons; their RadioGroup is bound last at
    // rg_income_filter.
    target.rbHaveTax = Utils.findRequiredViewAsType(source, R.id.rb_have_tax, "field 'rbHaveTax'", RadioButton.class);
    target.rbNoTax = Utils.findRequiredViewAsType(source, R.id.rb_no_tax, "field 'rbNoTax'", RadioButton.class);
    // Follows the same title and two-value pattern as the numbered indicator rows, under ids
    // ending in ooo.
    target.indicator_title_ooo = Utils.findRequiredViewAsType(source, R.id.indicator_title_ooo, "field 'indicator_title_ooo'", TextView.class);
    target.indicator_tv_ooo_1 = Utils.findRequiredViewAsType(source, R.id.indicator_tv_ooo_1, "field 'indicator_tv_ooo_1'", TextView.class);
    target.indicator_tv_ooo_2 = Utils.findRequiredViewAsType(source, R.id.indicator_tv_ooo_2, "field 'indicator_tv_ooo_2'", TextView.class);
    target.rgIncomeFilter = Utils.findRequiredViewAsType(source, R.id.rg_income_filter, "field 'rgIncomeFilter'", RadioGroup.class);
  }

  /**
   * Releases the view references so the fragment does not keep the view tree reachable after the
   * owner calls this.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so it can be cleared before the view fields are nulled.
    RoomManageAnalysisFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object is marked as unbound even if a later
    // step throws.
    this.target = null;

    // Nulls every field that the constructor assigned, in the same order. A field added to the
    // constructor but not here keeps its view alive after unbind.
    target.mRootSv = null;
    target.mRootNopermission = null;
    target.completeRate = null;
    target.mRootEmpty = null;
    target.tv_income_all_icon = null;
    target.llIncomeProfileRoot = null;
    target.llOperationRoot = null;
    target.mRootPast = null;
    target.mRootIndicator = null;
    target.mRootStatistic = null;
    target.mRootType = null;
    target.mRootTrend = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.mPastTime = null;
    target.mTvChainRatio = null;
    target.mTvYearOnYear = null;
    target.mTvChainRatioTime = null;
    target.mTvYearOnYearTime = null;
    target.mImgChainRatio = null;
    target.mImgYearOnYear = null;
    target.mIncomeAll = null;
    target.mRentIncome = null;
    target.mAddIncome = null;
    target.mPercent = null;
    target.mProgressAll = null;
    target.mProgress = null;
    target.mLineChart = null;
    target.mRvChart1 = null;
    target.mLineChart2 = null;
    target.mRvChart2 = null;
    target.mIndicatorTitle1 = null;
    target.mIndicatorTv1_1 = null;
    target.mIndicatorTv1_2 = null;
    target.mIndicatorTitle2 = null;
    target.mIndicatorTv2_1 = null;
    target.mIndicatorTv2_2 = null;
    target.mIndicatorTitle3 = null;
    target.mIndicatorTv3_1 = null;
    target.mIndicatorTv3_2 = null;
    target.mIndicatorTitle4 = null;
    target.mIndicatorTv4_1 = null;
    target.mIndicatorTv4_2 = null;
    target.mIndicatorTitle5 = null;
    target.mIndicatorTv5_1 = null;
    target.mIndicatorTv5_2 = null;
    target.mOccRate = null;
    target.mAveragePrice = null;
    target.mRevPar = null;
    target.mStatisticTitle1 = null;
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
    target.mLookDetail = null;
    target.chart = null;
    target.mRvChart = null;
    target.empty_saleable = null;
    target.chartPast = null;
    target.chartPast2 = null;
    target.mRvChartPast = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.trend = null;
    target.empty1 = null;
    target.empty2 = null;
    target.llYesterdayAttendance = null;
    target.tvYesterdayOnDuty = null;
    target.tvYesterdayPerCapitaOutput = null;
    target.tvEnergyConsumption = null;
    target.tvEnergyConsumptionRatio = null;
    target.llEnergyConsumption = null;
    target.rbHaveTax = null;
    target.rbNoTax = null;
    target.indicator_title_ooo = null;
    target.indicator_tv_ooo_1 = null;
    target.indicator_tv_ooo_2 = null;
    // The radio group is the last field assigned in the constructor and the last one cleared here.
    target.rgIncomeFilter = null;
  }
}
