/*
 * Binds the views of RestaurantComparedFragment's layout into that fragment's fields, and clears
 * them again. The constructor looks up each view by id under the given root, using ButterKnife's
 * Utils. unbind nulls every field. The held target reference records whether the binding is still
 * live, so it can be released only once.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.bravivio.hotel.R;

/**
 * One instance belongs to one fragment view. unbind must be called at most once after the
 * constructor has run.
 */
public class RestaurantComparedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private RestaurantComparedFragment target;

  /**
   * Each lookup searches below source for the id. The "field '...'" text names the field in the
   * error that Utils raises when a required view is missing. The AsType variants also cast the
   * view to the given class.
   */
  public RestaurantComparedFragment_ViewBinding(RestaurantComparedFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.compared_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.compared_add, "field 'mTvAdd'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.compared_start, "field 'mTvStart'", TextView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.compared_reset, "field 'mTvReset'", TextView.class);
    // mEmpty, mRootSv, the root_* containers and empty1 to empty5 are bound as plain View, because
    // the fragment only needs base View operations on them.
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mRootSv = Utils.findRequiredView(source, R.id.root_sv, "field 'mRootSv'");
    // Four BarCharts and one CombinedChart from MPAndroidChart are bound by type, so a layout
    // element of another chart class fails here at bind time.
    target.incomeChart = Utils.findRequiredViewAsType(source, R.id.income_chart, "field 'incomeChart'", BarChart.class);
    target.numChart = Utils.findRequiredViewAsType(source, R.id.num_chart, "field 'numChart'", BarChart.class);
    target.avgChart = Utils.findRequiredViewAsType(source, R.id.avg_chart, "field 'avgChart'", BarChart.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.mRvCombined = Utils.findRequiredViewAsType(source, R.id.rv_combined, "field 'mRvCombined'", RecyclerView.class);
    target.typeChart = Utils.findRequiredViewAsType(source, R.id.type_chart, "field 'typeChart'", BarChart.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRootIncome = Utils.findRequiredView(source, R.id.root_income, "field 'mRootIncome'");
    target.mRootNum = Utils.findRequiredView(source, R.id.root_num, "field 'mRootNum'");
    target.mRootAvg = Utils.findRequiredView(source, R.id.root_avg, "field 'mRootAvg'");
    target.mRootOpen = Utils.findRequiredView(source, R.id.root_open, "field 'mRootOpen'");
    target.mRootType = Utils.findRequiredView(source, R.id.root_type, "field 'mRootType'");
    target.mEmpty1 = Utils.findRequiredView(source, R.id.empty1, "field 'mEmpty1'");
    target.mEmpty2 = Utils.findRequiredView(source, R.id.empty2, "field 'mEmpty2'");
    target.mEmpty3 = Utils.findRequiredView(source, R.id.empty3, "field 'mEmpty3'");
    target.mEmpty4 = Utils.findRequiredView(source, R.id.empty4, "field 'mEmpty4'");
    target.mEmpty5 = Utils.findRequiredView(source, R.id.empty5, "field 'mEmpty5'");
    // Title text views numbered 1 to 5, bound alongside the five numbered empty views above.
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mTitle3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'mTitle3'", TextView.class);
    target.mTitle4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'mTitle4'", TextView.class);
    target.mTitle5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'mTitle5'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view fields are touched,
    // so a repeated call fails fast on the check below.
    RestaurantComparedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the fragment from holding views after its view hierarchy is
    // released. It also means any later access to these fields sees null.
    target.mRecyclerView = null;
    target.mTvAdd = null;
    target.mTvStart = null;
    target.mTvReset = null;
    target.mEmpty = null;
    target.mTvEmpty = null;
    target.mRootSv = null;
    target.incomeChart = null;
    target.numChart = null;
    target.avgChart = null;
    target.combinedChart = null;
    target.mRvCombined = null;
    target.typeChart = null;
    target.mRvType = null;
    target.mRootIncome = null;
    target.mRootNum = null;
    target.mRootAvg = null;
    target.mRootOpen = null;
    target.mRootType = null;
    target.mEmpty1 = null;
    target.mEmpty2 = null;
    target.mEmpty3 = null;
    target.mEmpty4 = null;
    target.mEmpty5 = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mTitle3 = null;
    target.mTitle4 = null;
    target.mTitle5 = null;
  }
}
