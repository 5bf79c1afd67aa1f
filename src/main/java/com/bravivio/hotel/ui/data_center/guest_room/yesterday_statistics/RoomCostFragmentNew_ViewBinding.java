/*
 * Binds RoomCostFragmentNew's eight view fields to layout ids under the given root and sends
 * clicks on ll_title02 to the fragment's onClick. unbind undoes this: it nulls every bound field,
 * detaches the click listener and drops its own references. It may run only once.
 */
package com.bravivio.hotel.ui.data_center.guest_room.yesterday_statistics;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.EnergyYesterdayCostAnalysisLayout;
import com.bravivio.hotel.weight.OverviewLayout;

public class RoomCostFragmentNew_ViewBinding implements Unbinder {
  private RoomCostFragmentNew target;

  /**
   * Kept so that unbind can remove the listener, since the fragment has no field for ll_title02.
   */
  private View llTitle02View;

  public RoomCostFragmentNew_ViewBinding(RoomCostFragmentNew target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, if the id is missing under source; the AsType
    // calls also check the view's class.
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.root2 = Utils.findRequiredView(source, R.id.root2, "field 'root2'");
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.tv_room_total_consume_money = Utils.findRequiredViewAsType(source, R.id.tv_room_total_consume_money, "field 'tv_room_total_consume_money'", TextView.class);
    target.energy_cost_analysis_view = Utils.findRequiredViewAsType(source, R.id.energy_cost_analysis_view, "field 'energy_cost_analysis_view'", EnergyYesterdayCostAnalysisLayout.class);
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
    target.ll_content_02 = Utils.findRequiredView(source, R.id.ll_content_02, "field 'll_content_02'");
    target.overview3 = Utils.findRequiredViewAsType(source, R.id.overview3, "field 'overview3'", OverviewLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_title02, "method 'onClick'");
    llTitle02View = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // double tap opens the statistics screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RoomCostFragmentNew target = this.target;
    // Capturing and clearing target first makes a repeated unbind throw rather than touch a
    // cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.root2 = null;
    target.root_sv = null;
    target.tv_room_total_consume_money = null;
    target.energy_cost_analysis_view = null;
    target.empty2 = null;
    target.ll_content_02 = null;
    target.overview3 = null;

    // Removing the listener stops the view from holding the anonymous listener, and through it the
    // fragment.
    llTitle02View.setOnClickListener(null);
    llTitle02View = null;
  }
}
