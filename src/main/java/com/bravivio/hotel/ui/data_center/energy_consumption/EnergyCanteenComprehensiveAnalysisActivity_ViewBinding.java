/*
 * Connects the activity's annotated fields to views found by id under a given root, and routes
 * taps on the time_select view to the activity's onClick through a debouncing listener. The
 * titlebar is not bound here because the activity looks it up itself. unbind nulls every bound
 * field and detaches the listener, and calling it a second time throws because the target has
 * already been cleared.
 */
package com.bravivio.hotel.ui.data_center.energy_consumption;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.EnergyCategoryStatisticsLayout;
import com.bravivio.hotel.weight.EnergyCostOverviewLayout;
import com.bravivio.hotel.weight.SheetLayout;

public class EnergyCanteenComprehensiveAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EnergyCanteenComprehensiveAnalysisActivity target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View viewTimeSelect;

    public EnergyCanteenComprehensiveAnalysisActivity_ViewBinding(EnergyCanteenComprehensiveAnalysisActivity target) {
        // Searches the whole window by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public EnergyCanteenComprehensiveAnalysisActivity_ViewBinding(final EnergyCanteenComprehensiveAnalysisActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is of another type, so the layout
        // must contain every one of these ids.
        target.mRanking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'mRanking'", SheetLayout.class);
        target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
        target.root_rank = Utils.findRequiredView(source, R.id.root_rank, "field 'root_rank'");
        target.empty_ranking = Utils.findRequiredViewAsType(source, R.id.empty_ranking, "field 'empty_ranking'", LinearLayout.class);
        target.mEnergyCostOverviewLayout = Utils.findRequiredViewAsType(source, R.id.energy_cost_overview_layout, "field 'mEnergyCostOverviewLayout'", EnergyCostOverviewLayout.class);
        target.mEnergyStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.energy_statistics_layout, "field 'mEnergyStatisticsLayout'", EnergyCategoryStatisticsLayout.class);
        view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
        viewTimeSelect = view;
        // The debouncing listener drops rapid repeat taps, which keeps one tap from opening
        // several picker popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnergyCanteenComprehensiveAnalysisActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRanking = null;
        target.empty = null;
        target.root_sv = null;
        target.mTvTime = null;
        target.root_rank = null;
        target.empty_ranking = null;
        target.mEnergyCostOverviewLayout = null;
        target.mEnergyStatisticsLayout = null;

        // The listener is detached before the reference is dropped, so the view no longer points
        // back at the activity.
        viewTimeSelect.setOnClickListener(null);
        viewTimeSelect = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
