/*
 * Fills the fragment's six @BindView fields with views looked up by id under the inflated root,
 * and clears them again. unbind can succeed only once: it drops target first, so a second call
 * throws IllegalStateException. After unbind, every bound field on the fragment is null. The
 * fragment's setAdapter and gotoTop test mRecyclerView for null before using it.
 */
package com.bravivio.clouderwork.view.fragment.main;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import bravivio.imsdk.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * source is the inflated layout root. Each typed lookup also throws if the view found is not of
   * the requested class.
   */
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Only recyclerView resolves through bravivio.imsdk.R, and the other ids come from
    // com.bravivio.hotel.R. Every id must exist in the layout, or the lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.toolbar_search, "field 'search_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can be cleared after this.target has been reset to null.
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are nulled. The views themselves and their listeners are left as they are.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.toolbar = null;
    target.mCollapsingToolbar = null;
    target.layoutAppBar = null;
    target.search_img = null;
  }
}
