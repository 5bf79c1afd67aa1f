/*
 * Connects RoomEnergyRealtimeActivity's overview and mEnergyHourlyView fields to their views by id
 * and clears them on unbind.
 */
package com.bravivio.hotel.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryHourlyLayout;
import com.bravivio.hotel.weight.OverviewLayout;

public class RoomEnergyRealtimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoomEnergyRealtimeActivity target;

  public RoomEnergyRealtimeActivity_ViewBinding(RoomEnergyRealtimeActivity target) {
    // Uses the window's decor view as the root, so both lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoomEnergyRealtimeActivity_ViewBinding(RoomEnergyRealtimeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist and to be of the stated class.
    target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", OverviewLayout.class);
    target.mEnergyHourlyView = Utils.findRequiredViewAsType(source, R.id.energy_hourly_view, "field 'mEnergyHourlyView'", EnergyCategoryHourlyLayout.class);
  }

  @Override
  public void unbind() {
    RoomEnergyRealtimeActivity target = this.target;
    // unbind nulls target first, so a second call throws. It then clears both fields before the
    // base binding unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overview = null;
    target.mEnergyHourlyView = null;

    super.unbind();
  }
}
