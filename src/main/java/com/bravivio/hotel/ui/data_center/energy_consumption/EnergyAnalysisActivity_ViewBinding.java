/*
 * Connects EnergyAnalysisActivity to its layout. The constructor looks up each required view in
 * the source tree, stores it in the matching activity field and routes clicks on time_select to
 * onClick. unbind reverses all of this exactly once.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.EnergySheetLayout;

public class EnergyAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind, where null marks the bindings as already released.
   */
  private EnergyAnalysisActivity target;

  /**
   * Kept so unbind can remove the click listener from the time_select view.
   */
  private View view7f0906dd;

  public EnergyAnalysisActivity_ViewBinding(EnergyAnalysisActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyAnalysisActivity_ViewBinding(final EnergyAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the quoted text names
    // the field in that error.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.mRanking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'mRanking'", EnergySheetLayout.class);
    target.root_rank_department = Utils.findRequiredView(source, R.id.root_rank_department, "field 'root_rank_department'");
    target.root_water_statistics = Utils.findRequiredView(source, R.id.root_water_statistics, "field 'root_water_statistics'");
    target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
    target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
    target.statusRanking = Utils.findRequiredViewAsType(source, R.id.status_ranking, "field 'statusRanking'", StatusLinearLayout.class);
    target.statusWaterStatistics = Utils.findRequiredViewAsType(source, R.id.status_water_statistics, "field 'statusWaterStatistics'", StatusLinearLayout.class);
    target.waterStatistics = Utils.findRequiredViewAsType(source, R.id.water_statistics, "field 'waterStatistics'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view7f0906dd = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnergyAnalysisActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.empty = null;
    target.root_sv = null;
    target.mRanking = null;
    target.root_rank_department = null;
    target.root_water_statistics = null;
    target.mEnergyCostOverviewLayout = null;
    target.mEnergyStatisticsLayout = null;
    target.statusRanking = null;
    target.statusWaterStatistics = null;
    target.waterStatistics = null;

    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;

    // The base bindings are released last, after this class's own views.
    super.unbind();
  }
}
