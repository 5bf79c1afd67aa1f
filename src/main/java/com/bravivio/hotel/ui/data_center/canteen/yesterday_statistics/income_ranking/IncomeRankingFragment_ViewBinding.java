/*
 * Binds the empty view, the header scroll view, the header list and the body list of
 * IncomeRankingFragment by id, and nulls them on unbind.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;

public class IncomeRankingFragment_ViewBinding implements Unbinder {
    private IncomeRankingFragment target;

    public IncomeRankingFragment_ViewBinding(IncomeRankingFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent, and the typed lookups
        // also fail when the view is of another class.
        target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
        target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
        target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.open_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IncomeRankingFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmpty = null;
        target.headHorizontalScrollView = null;
        target.mHeadRecyclerView = null;
        target.mContentRecyclerView = null;
    }
}
