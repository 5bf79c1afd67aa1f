/*
 * Binds the views of the hall comparison fragment's layout to the fragment's fields, and clears
 * them again. The constructor looks up each id in the given root view and assigns the result
 * straight to a field of the fragment. Where a field needs a chart, list or text type, the lookup
 * also casts the view to that type. unbind nulls the same fields and may be called only once per
 * binding.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.bravivio.hotel.R;

/**
 * Holds the fragment from construction until unbind. Once unbind sets it to null, that null is the
 * sign that the bindings are already gone.
 */
public class EachHallsComparedFragment_ViewBinding implements Unbinder {
  private EachHallsComparedFragment target;

  /**
   * source must be the inflated root that contains every id below. findRequiredView throws if an
   * id is missing, and the quoted string names the field in that error.
   */
  public EachHallsComparedFragment_ViewBinding(EachHallsComparedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class, so a layout whose compared_rv is not a
    // RecyclerView fails here rather than at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.compared_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.compared_add, "field 'mTvAdd'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.compared_start, "field 'mTvStart'", TextView.class);
    target.mTvReset = Utils.findRequiredViewAsType(source, R.id.compared_reset, "field 'mTvReset'", TextView.class);
    target.incomeChart = Utils.findRequiredViewAsType(source, R.id.income_chart, "field 'incomeChart'", BarChart.class);
    target.numChart = Utils.findRequiredViewAsType(source, R.id.num_chart, "field 'numChart'", BarChart.class);
    target.avgChart = Utils.findRequiredViewAsType(source, R.id.avg_chart, "field 'avgChart'", BarChart.class);
    // The empty placeholders and root containers are fetched as plain View, with no cast.
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.mEmpty2 = Utils.findRequiredView(source, R.id.empty2, "field 'mEmpty2'");
    target.mEmpty3 = Utils.findRequiredView(source, R.id.empty3, "field 'mEmpty3'");
    target.mEmpty4 = Utils.findRequiredView(source, R.id.empty4, "field 'mEmpty4'");
    target.mEmpty5 = Utils.findRequiredView(source, R.id.empty5, "field 'mEmpty5'");
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.mRvCombined = Utils.findRequiredViewAsType(source, R.id.rv_combined, "field 'mRvCombined'", RecyclerView.class);
    target.typeChart = Utils.findRequiredViewAsType(source, R.id.type_chart, "field 'typeChart'", BarChart.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    target.mRootIncome = Utils.findRequiredView(source, R.id.root_income, "field 'mRootIncome'");
    target.mRootNum = Utils.findRequiredView(source, R.id.root_num, "field 'mRootNum'");
    target.mRootAvg = Utils.findRequiredView(source, R.id.root_avg, "field 'mRootAvg'");
    target.mRootOpen = Utils.findRequiredView(source, R.id.root_open, "field 'mRootOpen'");
    target.mRootType = Utils.findRequiredView(source, R.id.root_type, "field 'mRootType'");
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is nulled. The binding then already reads
    // as cleared while the rest of the method still reaches the fragment.
    EachHallsComparedFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment's fields no longer reach views of the old layout.
    target.mRecyclerView = null;
    target.mTvAdd = null;
    target.mTvStart = null;
    target.mTvReset = null;
    target.incomeChart = null;
    target.numChart = null;
    target.avgChart = null;
    target.empty1 = null;
    target.mEmpty2 = null;
    target.mEmpty3 = null;
    target.mEmpty4 = null;
    target.mEmpty5 = null;
    target.combinedChart = null;
    target.mRvCombined = null;
    target.typeChart = null;
    target.mRvType = null;
    target.mRootIncome = null;
    target.mRootNum = null;
    target.mRootAvg = null;
    target.mRootOpen = null;
    target.mRootType = null;
    target.mTvEmpty = null;
  }
}
