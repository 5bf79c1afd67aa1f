/*
 * Connects the guest-room analysis screen's views to its activity's fields and sends taps on the
 * time selector to the activity's onClick. The constructor finds each view under the source root
 * and assigns it. Unbind clears those fields and the listener, then calls the base unbind. Its
 * title bar is not bound here; the activity finds that view itself.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;

public class EnergyGustRoomAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private EnergyGustRoomAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2;

  @UiThread
  public EnergyGustRoomAnalysisActivity_ViewBinding(EnergyGustRoomAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyGustRoomAnalysisActivity_ViewBinding(final EnergyGustRoomAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id fails at bind time, and the message names the field.
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
    target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view2 = view;
    // The debouncing listener drops repeat clicks that arrive while one is still being handled, so
    // a double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final EnergyGustRoomAnalysisActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_sv = null;
    target.empty = null;
    target.mTvTime = null;
    target.mEnergyCostOverviewLayout = null;
    target.mEnergyStatisticsLayout = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
