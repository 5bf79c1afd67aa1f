/*
 * Connects an EnergyPropertyAnalysisActivity to its layout by finding each required view by id
 * under a source view and storing it in the activity's fields. It also sends taps on the time
 * selector to the activity's onClick. The constructor runs the base binding first, then does its
 * own lookups. unbind undoes this in reverse: it clears the fields and the click listener, then
 * calls the base unbind. It may run only once per binding.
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

public class EnergyPropertyAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already cleared.
   */
  private EnergyPropertyAnalysisActivity target;

  /**
   * Kept only so that unbind can remove the click listener this binding attached.
   */
  private View timeSelectView;

  public EnergyPropertyAnalysisActivity_ViewBinding(EnergyPropertyAnalysisActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyPropertyAnalysisActivity_ViewBinding(final EnergyPropertyAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", HotelTitleBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
    target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    // The debouncing listener ignores taps that come in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local reference so this.target can be nulled first while the activity's fields are
    // still cleared below.
    EnergyPropertyAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvTime = null;
    target.root_sv = null;
    target.empty = null;
    target.mEnergyCostOverviewLayout = null;
    target.mEnergyStatisticsLayout = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;

    // The base binding is released last, after this class's own references.
    super.unbind();
  }
}
