/*
 * Connects the fragment's @BindView fields to views through ButterKnife. The constructor looks up
 * each view by id in the source view and assigns it with a type check. unbind sets every field
 * back to null. unbind works only once: the target reference is cleared, so a second call throws
 * IllegalStateException.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.chart.PieChartLayout;

public class LiveInAndDinersPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private LiveInAndDinersPortraitFragment target;

  public LiveInAndDinersPortraitFragment_ViewBinding(LiveInAndDinersPortraitFragment target,
      View source) {
    this.target = target;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has another type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLinearLayout.class);
    target.customerProportion = Utils.findRequiredViewAsType(source, R.id.customer_proportion, "field 'customerProportion'", PieChartLayout.class);
    target.customerInfoLayout = Utils.findRequiredViewAsType(source, R.id.customer_info, "field 'customerInfoLayout'", IndicatorCustomerInfoLayout.class);
    target.guestRoomConsume = Utils.findRequiredViewAsType(source, R.id.guest_room_consume, "field 'guestRoomConsume'", IndicatorConsumeLayout.class);
    target.eatConsume = Utils.findRequiredViewAsType(source, R.id.eat_consume, "field 'eatConsume'", IndicatorConsumeLayout.class);
    target.portraitConsumeTopLayout = Utils.findRequiredViewAsType(source, R.id.portrait_consume_top, "field 'portraitConsumeTopLayout'", PortraitConsumeTopLayout.class);
    target.clCustomerProportion = Utils.findRequiredViewAsType(source, R.id.cl_customer_proportion, "field 'clCustomerProportion'", CardLayout.class);
    target.clCustomerInfo = Utils.findRequiredViewAsType(source, R.id.cl_customer_info, "field 'clCustomerInfo'", CardLayout.class);
    target.clGuestRoomConsume = Utils.findRequiredViewAsType(source, R.id.cl_guest_room_consume, "field 'clGuestRoomConsume'", CardLayout.class);
    target.clEatConsume = Utils.findRequiredViewAsType(source, R.id.cl_eat_consume, "field 'clEatConsume'", CardLayout.class);
  }

  @Override
  public void unbind() {
    LiveInAndDinersPortraitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    // Dropping these view references lets the views be collected once the fragment's view is gone.
    target.statusLayout = null;
    target.customerProportion = null;
    target.customerInfoLayout = null;
    target.guestRoomConsume = null;
    target.eatConsume = null;
    target.portraitConsumeTopLayout = null;
    target.clCustomerProportion = null;
    target.clCustomerInfo = null;
    target.clGuestRoomConsume = null;
    target.clEatConsume = null;
  }
}
