/*
 * Connects an EnergyPublicAreaAnalysisActivity to its layout. The constructor finds each required
 * view by id under a source view, assigns it to the activity's matching field, and sends
 * time-selector taps to the activity's onClick. unbind reverses this by nulling the fields and
 * removing the listener before delegating to the base binding. A second unbind throws.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.HotelTitleBar;

public class EnergyPublicAreaAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Once it is null, the binding counts as cleared.
   */
  private EnergyPublicAreaAnalysisActivity target;

  /**
   * Retained so that unbind can detach the listener set below.
   */
  private View timeSelectView;

  public EnergyPublicAreaAnalysisActivity_ViewBinding(EnergyPublicAreaAnalysisActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyPublicAreaAnalysisActivity_ViewBinding(final EnergyPublicAreaAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type makes this lookup throw. The error names the quoted field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", HotelTitleBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
    target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    // Rapid repeated taps are collapsed by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the reference so the guard and the field clearing work after this.target is set to
    // null.
    EnergyPublicAreaAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvTime = null;
    target.root_sv = null;
    target.empty = null;
    target.mEnergyCostOverviewLayout = null;
    target.mEnergyStatisticsLayout = null;

    // Removing the listener drops the view's path back to the activity.
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;

    // Base references are released after this class's own.
    super.unbind();
  }
}
