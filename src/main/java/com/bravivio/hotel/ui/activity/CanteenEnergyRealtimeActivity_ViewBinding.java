/*
 * Butter Knife binding for the canteen screen. The constructor looks up the four bound views by id
 * under a root view and stores them in the activity's fields. unbind clears those fields again,
 * and the base class handles the fields it owns.
 */
package com.bravivio.hotel.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryHourlyLayout;
import com.bravivio.hotel.weight.OverviewLayout;

public class CanteenEnergyRealtimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CanteenEnergyRealtimeActivity target;

    public CanteenEnergyRealtimeActivity_ViewBinding(CanteenEnergyRealtimeActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CanteenEnergyRealtimeActivity_ViewBinding(CanteenEnergyRealtimeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type.
        target.mEnergyHourlyView = Utils.findRequiredViewAsType(source, R.id.energy_hourly_view, "field 'mEnergyHourlyView'", EnergyCategoryHourlyLayout.class);
        target.rv_canteen_energy_detail_left = Utils.findRequiredViewAsType(source, R.id.rv_canteen_energy_detail_left, "field 'rv_canteen_energy_detail_left'", RecyclerView.class);
        target.rv_canteen_energy_detail_right = Utils.findRequiredViewAsType(source, R.id.rv_canteen_energy_detail_right, "field 'rv_canteen_energy_detail_right'", RecyclerView.class);
        target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", OverviewLayout.class);
    }

    @Override
    public void unbind() {
        CanteenEnergyRealtimeActivity target = this.target;
        // A second unbind throws, because the first one nulls target below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEnergyHourlyView = null;
        target.rv_canteen_energy_detail_left = null;
        target.rv_canteen_energy_detail_right = null;
        target.overview = null;

        // Base fields are cleared after this class's own.
        super.unbind();
    }
}
