/*
 * Connects a HotelNewAnalysisActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and wires three clickable views to the activity's
 * single onClick handler; unbind reverses all of that. The base binding runs first on construction
 * and last on unbind, so base fields exist before this class's lookups and outlive its cleanup.
 * Construction must come before unbind, and unbind may be called only once per binding.
 */
package com.bravivio.hotel.ui.data_center.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

/**
 * Holds the activity and the clickable views between construction and unbind; a non-null target is
 * the only record that the binding is still live.
 */
public class HotelNewAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; unbind treats a null here as an
   * error.
   */
  private HotelNewAnalysisActivity target;

  /**
   * Kept only so unbind can detach the click listener attached in the constructor; the other two
   * View fields serve the same purpose for their own views.
   */
  private View view7f0906dd;

  private View view7f090367;

  private View view7f090354;

  /**
   * Searches the activity window's decor view, so any id anywhere in the window's hierarchy can be
   * found; the window's content must already be set, or the required lookups below throw.
   */
  public HotelNewAnalysisActivity_ViewBinding(HotelNewAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelNewAnalysisActivity_ViewBinding(final HotelNewAnalysisActivity target,
      View source) {
    // The base binding runs first, so base-class fields are filled before this class looks up its
    // own.
    super(target, source);

    this.target = target;

    // Reused holder for each clickable view before it is copied into its own field.
    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // absent under source. The AsType variant also fails if the view is not of the given class, so
    // a layout change that drops or retypes any of these ids fails at bind time rather than later
    // with a null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", HotelTitleBar.class);
    target.mScrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mLlNoPermission = Utils.findRequiredView(source, R.id.ll_no_permission, "field 'mLlNoPermission'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.empty1 = Utils.findRequiredViewAsType(source, R.id.empty1, "field 'empty1'", LinearLayout.class);
    target.mOverviewRoot = Utils.findRequiredViewAsType(source, R.id.overview_root, "field 'mOverviewRoot'", LinearLayout.class);
    target.tvIncomeAll = Utils.findRequiredViewAsType(source, R.id.tv_income_all, "field 'tvIncomeAll'", TextView.class);
    target.mHotelAnalysisPercent = Utils.findRequiredViewAsType(source, R.id.hotelAnalysis_percent, "field 'mHotelAnalysisPercent'", TextView.class);
    target.completeRate = Utils.findRequiredViewAsType(source, R.id.completeRate, "field 'completeRate'", RelativeLayout.class);
    target.mProgressAll = Utils.findRequiredView(source, R.id.progress_all, "field 'mProgressAll'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.tvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'tvOnDuty'", TextView.class);
    target.tvPerCapitaOutput = Utils.findRequiredViewAsType(source, R.id.tv_per_capita_output, "field 'tvPerCapitaOutput'", TextView.class);
    target.mRySummary = Utils.findRequiredViewAsType(source, R.id.ry_summary, "field 'mRySummary'", RecyclerView.class);
    target.mEmptySummary = Utils.findRequiredViewAsType(source, R.id.empty_summary, "field 'mEmptySummary'", LinearLayout.class);
    target.llTrend = Utils.findRequiredViewAsType(source, R.id.llTrend, "field 'llTrend'", LinearLayout.class);
    target.mTrendLineChart = Utils.findRequiredViewAsType(source, R.id.trendLineChart, "field 'mTrendLineChart'", LineChart.class);
    target.ryTrend = Utils.findRequiredViewAsType(source, R.id.ry_trend, "field 'ryTrend'", RecyclerView.class);
    target.mPastTime = Utils.findRequiredView(source, R.id.past_time, "field 'mPastTime'");
    target.pastRoot = Utils.findRequiredViewAsType(source, R.id.past_root, "field 'pastRoot'", LinearLayout.class);
    target.mTvChainRatioTime = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio_time, "field 'mTvChainRatioTime'", TextView.class);
    target.mTvChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio, "field 'mTvChainRatio'", TextView.class);
    target.mTvYearOnYearTime = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear_time, "field 'mTvYearOnYearTime'", TextView.class);
    target.mImgChainRatio = Utils.findRequiredViewAsType(source, R.id.img_chainRatio, "field 'mImgChainRatio'", ImageView.class);
    target.mImgYearOnYear = Utils.findRequiredViewAsType(source, R.id.img_yearOnYear, "field 'mImgYearOnYear'", ImageView.class);
    target.mTvYearOnYear = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear, "field 'mTvYearOnYear'", TextView.class);
    target.mEmptyPast = Utils.findRequiredView(source, R.id.empty_past, "field 'mEmptyPast'");
    target.chartPast = Utils.findRequiredViewAsType(source, R.id.past_chart, "field 'chartPast'", BarChart.class);
    target.chartPast2 = Utils.findRequiredViewAsType(source, R.id.past_chart2, "field 'chartPast2'", BarChart.class);
    target.mRvChartPast = Utils.findRequiredViewAsType(source, R.id.rv_past, "field 'mRvChartPast'", RecyclerView.class);
    target.tvEnergyConsumption = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption, "field 'tvEnergyConsumption'", TextView.class);
    target.tvEnergyConsumptionRatio = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption_ratio, "field 'tvEnergyConsumptionRatio'", TextView.class);
    target.llIncomeOpenRateEnergyCompare = Utils.findRequiredViewAsType(source, R.id.ll_income_open_rate_energy_compare, "field 'llIncomeOpenRateEnergyCompare'", LinearLayout.class);
    target.incomeOpenRateEnergyCompareChart = Utils.findRequiredViewAsType(source, R.id.income_open_rate_energy_compare_chart, "field 'incomeOpenRateEnergyCompareChart'", LineChart.class);
    target.ryIncomeOpenRateEnergyCompare = Utils.findRequiredViewAsType(source, R.id.ry_income_open_rate_energy_compare, "field 'ryIncomeOpenRateEnergyCompare'", RecyclerView.class);
    target.emptyIncomeOpenRateEnergyCompare = Utils.findRequiredViewAsType(source, R.id.empty_income_open_rate_energy_compare, "field 'emptyIncomeOpenRateEnergyCompare'", LinearLayout.class);
    target.rbHaveTax = Utils.findRequiredViewAsType(source, R.id.rb_have_tax, "field 'rbHaveTax'", RadioButton.class);
    target.rbNoTax = Utils.findRequiredViewAsType(source, R.id.rb_no_tax, "field 'rbNoTax'", RadioButton.class);
    target.rgIncomeFilter = Utils.findRequiredViewAsType(source, R.id.rg_income_filter, "field 'rgIncomeFilter'", RadioGroup.class);
    // The three clickable views share one handler, so the activity's onClick must tell them apart
    // from the view it receives. The debouncing listener suppresses a second click that arrives
    // before the main thread resets it, so a fast double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f0906dd = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYesterdayAttendance, "method 'onClick'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEnergyConsumption, "method 'onClick'");
    view7f090354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released, so a second
    // unbind sees null and throws instead of running twice.
    HotelNewAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the activity drop its view references after unbind; any later
    // use of these fields in the activity gets a NullPointerException.
    target.toolbarTitle = null;
    target.mScrollView = null;
    target.mLlNoPermission = null;
    target.mTvTime = null;
    target.empty1 = null;
    target.mOverviewRoot = null;
    target.tvIncomeAll = null;
    target.mHotelAnalysisPercent = null;
    target.completeRate = null;
    target.mProgressAll = null;
    target.mProgress = null;
    target.tvOnDuty = null;
    target.tvPerCapitaOutput = null;
    target.mRySummary = null;
    target.mEmptySummary = null;
    target.llTrend = null;
    target.mTrendLineChart = null;
    target.ryTrend = null;
    target.mPastTime = null;
    target.pastRoot = null;
    target.mTvChainRatioTime = null;
    target.mTvChainRatio = null;
    target.mTvYearOnYearTime = null;
    target.mImgChainRatio = null;
    target.mImgYearOnYear = null;
    target.mTvYearOnYear = null;
    target.mEmptyPast = null;
    target.chartPast = null;
    target.chartPast2 = null;
    target.mRvChartPast = null;
    target.tvEnergyConsumption = null;
    target.tvEnergyConsumptionRatio = null;
    target.llIncomeOpenRateEnergyCompare = null;
    target.incomeOpenRateEnergyCompareChart = null;
    target.ryIncomeOpenRateEnergyCompare = null;
    target.emptyIncomeOpenRateEnergyCompare = null;
    target.rbHaveTax = null;
    target.rbNoTax = null;
    target.rgIncomeFilter = null;

    // Removing each listener breaks the link from its view back to the activity captured by that
    // listener.
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f090354.setOnClickListener(null);
    view7f090354 = null;

    // Base cleanup runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
