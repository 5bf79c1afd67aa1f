/*
 * Connects an OtherAnalysisActivity to its layout. The constructor fills the activity's view
 * fields by id and routes clicks on one view to the activity's onClick; unbind clears those fields
 * and that listener again. The base binding happens first in the constructor and last in unbind,
 * and unbind may run only once per binding.
 */
package com.bravivio.hotel.ui.data_center.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class OtherAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a repeated call.
   */
  private OtherAnalysisActivity target;

  /**
   * Held only so unbind can remove the listener set on the time selector view.
   */
  private View view7f0906dd;

  public OtherAnalysisActivity_ViewBinding(OtherAnalysisActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OtherAnalysisActivity_ViewBinding(final OtherAnalysisActivity target, View source) {
    // Base fields are bound before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // Any missing id throws an IllegalStateException naming the quoted field, and so does a view
    // of another class in the AsType calls, so layout and field types must match. Some views, such
    // as completeRate, are kept only as plain View and need no cast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mIncomeAll = Utils.findRequiredViewAsType(source, R.id.income, "field 'mIncomeAll'", TextView.class);
    target.income_icon = Utils.findRequiredView(source, R.id.income_icon, "field 'income_icon'");
    target.completeRate = Utils.findRequiredView(source, R.id.completeRate, "field 'completeRate'");
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.roomAnalysis_percent, "field 'mPercent'", TextView.class);
    target.mProgressAll = Utils.findRequiredView(source, R.id.progress_all, "field 'mProgressAll'");
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.mRvChart1 = Utils.findRequiredViewAsType(source, R.id.rv_chart1, "field 'mRvChart1'", RecyclerView.class);
    target.mChartIncome = Utils.findRequiredViewAsType(source, R.id.chart_income, "field 'mChartIncome'", PieChart.class);
    target.mRvIncome = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'mRvIncome'", RecyclerView.class);
    target.empty_income = Utils.findRequiredView(source, R.id.empty_income, "field 'empty_income'");
    target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
    target.mTrend = Utils.findRequiredView(source, R.id.trend, "field 'mTrend'");
    target.mPastTime = Utils.findRequiredView(source, R.id.past_time, "field 'mPastTime'");
    target.mTvChainRatio = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio, "field 'mTvChainRatio'", TextView.class);
    target.mTvYearOnYear = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear, "field 'mTvYearOnYear'", TextView.class);
    target.mTvChainRatioTime = Utils.findRequiredViewAsType(source, R.id.tv_chainRatio_time, "field 'mTvChainRatioTime'", TextView.class);
    target.mTvYearOnYearTime = Utils.findRequiredViewAsType(source, R.id.tv_yearOnYear_time, "field 'mTvYearOnYearTime'", TextView.class);
    target.mImgChainRatio = Utils.findRequiredViewAsType(source, R.id.img_chainRatio, "field 'mImgChainRatio'", ImageView.class);
    target.mImgYearOnYear = Utils.findRequiredViewAsType(source, R.id.img_yearOnYear, "field 'mImgYearOnYear'", ImageView.class);
    target.chartPast = Utils.findRequiredViewAsType(source, R.id.past_chart, "field 'chartPast'", BarChart.class);
    target.chartPast2 = Utils.findRequiredViewAsType(source, R.id.past_chart2, "field 'chartPast2'", BarChart.class);
    target.mRvChartPast = Utils.findRequiredViewAsType(source, R.id.rv_past, "field 'mRvChartPast'", RecyclerView.class);
    target.mEmpty2 = Utils.findRequiredView(source, R.id.empty_past, "field 'mEmpty2'");
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.rbHaveTax = Utils.findRequiredViewAsType(source, R.id.rb_have_tax, "field 'rbHaveTax'", RadioButton.class);
    target.rbNoTax = Utils.findRequiredViewAsType(source, R.id.rb_no_tax, "field 'rbNoTax'", RadioButton.class);
    // Only one view is clickable here, but onClick still receives the tapped view. The debouncing
    // listener lets one click through until the main thread resets it.
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener holds target, keeping the activity reachable from the view until unbind
        // clears it.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the field before releasing the views makes a second call throw rather than repeat
    // the cleanup.
    OtherAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields in the activity sees null.
    target.mTitle = null;
    target.mTvTime = null;
    target.mIncomeAll = null;
    target.income_icon = null;
    target.completeRate = null;
    target.mPercent = null;
    target.mProgressAll = null;
    target.mProgress = null;
    target.mLineChart = null;
    target.mRvChart1 = null;
    target.mChartIncome = null;
    target.mRvIncome = null;
    target.empty_income = null;
    target.mEmpty1 = null;
    target.mTrend = null;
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
    target.mEmpty2 = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mEmpty = null;
    target.rbHaveTax = null;
    target.rbNoTax = null;

    // Detaching the listener drops the view's path back to the activity.
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;

    // Base cleanup runs last, reversing the constructor's order.
    super.unbind();
  }
}
