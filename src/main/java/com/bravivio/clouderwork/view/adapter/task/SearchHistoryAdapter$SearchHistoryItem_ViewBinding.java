/*
 * Fills the two view fields of a SearchHistoryAdapter.SearchHistoryItem from a row view and clears
 * them again on unbind. The constructor looks each view up by id and casts it to its type, and it
 * throws an exception naming the field when the view is absent. unbind works once; a second call
 * throws because target is already null.
 */
package com.bravivio.clouderwork.view.adapter.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class SearchHistoryAdapter$SearchHistoryItem_ViewBinding implements Unbinder {
    private SearchHistoryAdapter.SearchHistoryItem target;

    public SearchHistoryAdapter$SearchHistoryItem_ViewBinding(SearchHistoryAdapter.SearchHistoryItem target, View source) {
        this.target = target;

        target.searchText = Utils.findRequiredViewAsType(source, R.id.search_first_hor_text, "field 'searchText'", TextView.class);
        target.closeImg = Utils.findRequiredViewAsType(source, R.id.search_first_hor_closeImg, "field 'closeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchHistoryAdapter.SearchHistoryItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchText = null;
        target.closeImg = null;
    }
}
