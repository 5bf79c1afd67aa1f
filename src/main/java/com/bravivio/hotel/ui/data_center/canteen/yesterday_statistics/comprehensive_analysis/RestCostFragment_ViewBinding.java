/*
 * Connects RestCostFragment's six @BindView fields to views in the supplied source view. It also
 * routes clicks on ll_title01 to the fragment's onClick through a debouncing listener. The clicked
 * view is kept so that unbind can detach its listener, and unbind clears the fields and may run
 * only once.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.EnergyYesterdayCostAnalysisLayout;
import com.bravivio.hotel.weight.OverviewLayout;

public class RestCostFragment_ViewBinding implements Unbinder {
  private RestCostFragment target;

  /**
   * Kept only so unbind can remove the click listener and drop the reference.
   */
  private View llTitle01View;

  /**
   * There is no superclass binding here, so the caller must pass the fragment's inflated root as
   * the source.
   */
  public RestCostFragment_ViewBinding(final RestCostFragment target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
    target.overview01 = Utils.findRequiredViewAsType(source, R.id.overview01, "field 'overview01'", OverviewLayout.class);
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.energy_cost_analysis_view = Utils.findRequiredViewAsType(source, R.id.energy_cost_analysis_view, "field 'energy_cost_analysis_view'", EnergyYesterdayCostAnalysisLayout.class);
    View view;
    // The message names the method, so a layout missing ll_title01 fails while binding.
    view = Utils.findRequiredView(source, R.id.ll_title01, "method 'onClick'");
    llTitle01View = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RestCostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mEmpty = null;
    target.root_sv = null;
    target.root1 = null;
    target.overview01 = null;
    target.empty1 = null;
    target.energy_cost_analysis_view = null;

    // Removing the listener stops it from holding the fragment through target after unbinding.
    llTitle01View.setOnClickListener(null);
    llTitle01View = null;
  }
}
