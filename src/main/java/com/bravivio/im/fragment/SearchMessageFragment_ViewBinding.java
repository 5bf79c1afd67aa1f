/*
 * Binds SearchMessageFragment's mRecyclerView to the view with id rv in the given root, failing if
 * that view is missing or of another type, and clears the field on unbind.
 */
package com.bravivio.im.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class SearchMessageFragment_ViewBinding implements Unbinder {
  private SearchMessageFragment target;

  public SearchMessageFragment_ViewBinding(SearchMessageFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchMessageFragment target = this.target;
    // The target is set to null below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
