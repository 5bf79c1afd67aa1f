/*
 * Finds the single RecyclerView of a DynamicZoneListViewHolder in a root view, stores it in the
 * holder's field and nulls it again on unbind. A missing or wrongly typed view makes the lookup
 * throw, and a second unbind throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

/**
 * DynamicZoneListViewHolder_ViewBinding
 */

public class DynamicZoneListViewHolder_ViewBinding implements Unbinder {
  private DynamicZoneListViewHolder target;

  public DynamicZoneListViewHolder_ViewBinding(DynamicZoneListViewHolder target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_zonelist_recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicZoneListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
