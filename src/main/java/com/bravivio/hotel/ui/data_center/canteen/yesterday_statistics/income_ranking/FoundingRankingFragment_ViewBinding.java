/*
 * Binds the empty view and the list of FoundingRankingFragment by id and nulls both on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.income_ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class FoundingRankingFragment_ViewBinding implements Unbinder {
    private FoundingRankingFragment target;

    public FoundingRankingFragment_ViewBinding(FoundingRankingFragment target, View view) {
        this.target = target;

        // mEmpty is looked up as a plain View, so a view of any type under R.id.empty satisfies
        // it.
        target.mEmpty = Utils.findRequiredView(view, R.id.empty, "field 'mEmpty'");
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.open_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FoundingRankingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmpty = null;
        target.mRecyclerView = null;
    }
}
