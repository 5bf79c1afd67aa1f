/*
 * Connects MealSegmentActivity's view fields to its layout. The constructor looks up each id under
 * a root view and stores the view in the matching field, and unbind sets every such field back to
 * null. The base binding runs first on construction and last on unbind. The stored target doubles
 * as the bound-or-cleared flag.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class MealSegmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while the bindings are live. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private MealSegmentActivity target;

  public MealSegmentActivity_ViewBinding(MealSegmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MealSegmentActivity_ViewBinding(MealSegmentActivity target, View source) {
    // The base class binds its own fields first, before this subclass assigns the activity's
    // fields.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredView calls throw an IllegalStateException when an id is missing or
    // the view has the wrong type. The quoted field string names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.segment_title, "field 'mTitle'", HotelTitleBar.class);
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.saleable_chart, "field 'chart'", BarChart.class);
    target.chartNum = Utils.findRequiredViewAsType(source, R.id.num_chart, "field 'chartNum'", BarChart.class);
    target.chartIncome = Utils.findRequiredViewAsType(source, R.id.income_chart, "field 'chartIncome'", BarChart.class);
    target.chartOver = Utils.findRequiredViewAsType(source, R.id.over_chart, "field 'chartOver'", BubbleChart.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.mRvCombined = Utils.findRequiredViewAsType(source, R.id.rv_combined, "field 'mRvCombined'", RecyclerView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
    target.mRoot1 = Utils.findRequiredView(source, R.id.root1, "field 'mRoot1'");
    target.mRoot2 = Utils.findRequiredView(source, R.id.root2, "field 'mRoot2'");
    target.mRoot3 = Utils.findRequiredView(source, R.id.root3, "field 'mRoot3'");
    target.mRoot4 = Utils.findRequiredView(source, R.id.root4, "field 'mRoot4'");
    target.mRoot5 = Utils.findRequiredView(source, R.id.root5, "field 'mRoot5'");
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.empty3 = Utils.findRequiredView(source, R.id.empty3, "field 'empty3'");
    target.empty4 = Utils.findRequiredView(source, R.id.empty4, "field 'empty4'");
    target.empty5 = Utils.findRequiredView(source, R.id.empty5, "field 'empty5'");
  }

  @Override
  public void unbind() {
    MealSegmentActivity target = this.target;
    // A second call to unbind fails at this point instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the next call to unbind takes the
    // exception path above.
    this.target = null;

    target.mTitle = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.chart = null;
    target.chartNum = null;
    target.chartIncome = null;
    target.chartOver = null;
    target.combinedChart = null;
    target.mRvCombined = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
    target.mRoot1 = null;
    target.mRoot2 = null;
    target.mRoot3 = null;
    target.mRoot4 = null;
    target.mRoot5 = null;
    target.empty1 = null;
    target.empty2 = null;
    target.empty3 = null;
    target.empty4 = null;
    target.empty5 = null;

    // The base bindings are released last, in reverse order of the constructor.
    super.unbind();
  }
}
