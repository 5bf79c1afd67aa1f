/*
 * Connects the canteen analysis screen's views to its activity's fields and sends taps on the time
 * selector to the activity's onClick. The constructor finds each id under the source view and
 * writes the result directly into the activity's package-visible fields. Unbind reverses this: it
 * clears every field and the click listener, then passes control to the base binding. The
 * activity's code may use those fields only after construction, and a binding can be unbound only
 * once.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;

public class EnergyEachCanteenAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity so unbind can reach it. Unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private EnergyEachCanteenAnalysisActivity target;

  /**
   * Kept only so unbind can detach the click listener from the time selector.
   */
  private View view2;

  @UiThread
  public EnergyEachCanteenAnalysisActivity_ViewBinding(EnergyEachCanteenAnalysisActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyEachCanteenAnalysisActivity_ViewBinding(final EnergyEachCanteenAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at once, naming the field, if the id is missing from the layout. A layout
    // edit that drops one of these ids therefore breaks the screen when it binds, not later.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.root_area = Utils.findRequiredView(source, R.id.root_area, "field 'root_area'");
    target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
    target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
    target.empty_area = Utils.findRequiredView(source, R.id.empty_area, "field 'empty_area'");
    target.ll_area_content = Utils.findRequiredViewAsType(source, R.id.ll_area_content, "field 'll_area_content'", LinearLayout.class);
    target.rv_canteen_energy_detail_left = Utils.findRequiredViewAsType(source, R.id.rv_canteen_energy_detail_left, "field 'rv_canteen_energy_detail_left'", RecyclerView.class);
    target.rv_canteen_energy_detail_right = Utils.findRequiredViewAsType(source, R.id.rv_canteen_energy_detail_right, "field 'rv_canteen_energy_detail_right'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view2 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final EnergyEachCanteenAnalysisActivity target = this.target;
    // Guards against a second unbind. Clearing the fields twice would also reach view2 after it
    // had been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.root_sv = null;
    target.mTvTime = null;
    target.root_area = null;
    target.mEnergyCostOverviewLayout = null;
    target.mEnergyStatisticsLayout = null;
    target.empty_area = null;
    target.ll_area_content = null;
    target.rv_canteen_energy_detail_left = null;
    target.rv_canteen_energy_detail_right = null;

    // Clearing the listener releases the anonymous class's reference to the activity before the
    // base binding unbinds its own views.
    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
