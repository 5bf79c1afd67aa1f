/*
 * Connects the office-area analysis screen's views, including its title bar, to the activity's
 * fields and sends time-selector taps to its onClick. The constructor resolves each id under the
 * source root, which defaults to the window's decor view. Unbind clears every field and the
 * listener before calling the base unbind. The activity's setup hooks read these fields, so
 * binding must finish before they run.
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
import com.bravivio.hotel.weight.HotelTitleBar;

public class EnergyOfficeAreaAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private EnergyOfficeAreaAnalysisActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2;

  @UiThread
  public EnergyOfficeAreaAnalysisActivity_ViewBinding(EnergyOfficeAreaAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyOfficeAreaAnalysisActivity_ViewBinding(final EnergyOfficeAreaAnalysisActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The title bar is bound here, so the activity can set its title without a separate lookup. A
    // missing id fails with a message that names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", HotelTitleBar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
    target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    view2 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one picker opens per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    final EnergyOfficeAreaAnalysisActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvTime = null;
    target.root_sv = null;
    target.empty = null;
    target.mEnergyCostOverviewLayout = null;
    target.mEnergyStatisticsLayout = null;

    // Removing the listener lets go of the anonymous class's reference to the activity.
    view2.setOnClickListener(null);
    view2 = null;

    super.unbind();
  }
}
