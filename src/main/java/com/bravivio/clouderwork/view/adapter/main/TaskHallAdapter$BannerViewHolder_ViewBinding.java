/*
 * Connects a banner row holder to its views: the constructor looks up the pager, list and grid by
 * id inside the row's root view and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.bravivio.clouderwork.view.adapter.main;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class TaskHallAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private TaskHallAdapter.BannerViewHolder target;

  public TaskHallAdapter$BannerViewHolder_ViewBinding(TaskHallAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or its view has another type, so the banner layout
    // must contain all three views.
    target.bannerViewpager = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_bannerViewpager, "field 'bannerViewpager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_bannerrecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.adapterBannerGridView = Utils.findRequiredViewAsType(source, R.id.adapter_taskhall_banner_GridView, "field 'adapterBannerGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TaskHallAdapter.BannerViewHolder target = this.target;
    // The target is taken and dropped before the fields are cleared, so a second unbind finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewpager = null;
    target.recyclerView = null;
    target.adapterBannerGridView = null;
  }
}
