/*
 * Links the search result fragment's four view fields to views found by id. Each lookup throws
 * with the field's name if the view is missing or has the wrong type. unbind nulls all four fields
 * and throws if it is called a second time.
 */
package com.bravivio.clouderwork.view.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bravivio.imsdk.R;

public class SearchResultFrelancerFragment_ViewBinding implements Unbinder {
  private SearchResultFrelancerFragment target;

  public SearchResultFrelancerFragment_ViewBinding(SearchResultFrelancerFragment target,
      View source) {
    this.target = target;

    // This id comes from the imported R class, while the other three come from
    // com.bravivio.hotel.R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodataImg = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultFrelancerFragment target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.nodataImg = null;
    target.nodataText = null;
  }
}
