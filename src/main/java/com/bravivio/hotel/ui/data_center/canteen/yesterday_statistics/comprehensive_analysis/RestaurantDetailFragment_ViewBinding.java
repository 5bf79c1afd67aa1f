/*
 * Binds RestaurantDetailFragment's header scroll view, both recycler views and its status layout
 * from a root view, and nulls them on unbind. The held target marks the binding live, and a second
 * unbind throws.
 */
package com.bravivio.hotel.ui.data_center.canteen.yesterday_statistics.comprehensive_analysis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;

public class RestaurantDetailFragment_ViewBinding implements Unbinder {
  private RestaurantDetailFragment target;

  /**
   * Each required lookup fails if the id is missing under source or the view is of a different
   * class.
   */
  public RestaurantDetailFragment_ViewBinding(RestaurantDetailFragment target, View source) {
    this.target = target;

    target.headHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headHorizontalScrollView'", CustomizeScrollView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'mHeadRecyclerView'", RecyclerView.class);
    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'mContentRecyclerView'", RecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeated unbind fails on the check above.
    this.target = null;

    target.headHorizontalScrollView = null;
    target.mHeadRecyclerView = null;
    target.mContentRecyclerView = null;
    target.statusLayout = null;
  }
}
