/*
 * Connects the cost fragment's fields to its layout and routes taps on the ll_title01 header to
 * the fragment's onClick. unbind undoes both. The constructor needs the inflated root, and unbind
 * may run only once.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.each_hall_analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.EnergyYesterdayCostAnalysisLayout;
import com.bravivio.hotel.weight.OverviewLayout;

public class EachHallsCostFragment_ViewBinding implements Unbinder {
  private EachHallsCostFragment target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View llTitle01View;

  public EachHallsCostFragment_ViewBinding(final EachHallsCostFragment target, View source) {
    this.target = target;

    View view;
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.root1 = Utils.findRequiredView(source, R.id.root1, "field 'root1'");
    target.overview01 = Utils.findRequiredViewAsType(source, R.id.overview01, "field 'overview01'", OverviewLayout.class);
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.energy_cost_analysis_view = Utils.findRequiredViewAsType(source, R.id.energy_cost_analysis_view, "field 'energy_cost_analysis_view'", EnergyYesterdayCostAnalysisLayout.class);
    // The title row has no field of its own. It is looked up only to attach the listener, so the
    // error text names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.ll_title01, "method 'onClick'");
    llTitle01View = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched. A quick double tap therefore does not open the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EachHallsCostFragment target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.root_sv = null;
    target.root1 = null;
    target.overview01 = null;
    target.empty1 = null;
    target.energy_cost_analysis_view = null;

    // The anonymous listener captures target, so removing it breaks the link from the old view
    // back to the fragment.
    llTitle01View.setOnClickListener(null);
    llTitle01View = null;
  }
}
