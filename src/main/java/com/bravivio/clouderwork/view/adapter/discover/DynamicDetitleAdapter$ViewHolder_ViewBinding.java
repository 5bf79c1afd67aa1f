/*
 * Binds the two views of a DynamicDetitleAdapter.ViewHolder and clears them again. The constructor
 * looks up each field in the item view by resource id, and unbind sets them back to null, which it
 * may do only once per binding.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class DynamicDetitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicDetitleAdapter.ViewHolder target;

  public DynamicDetitleAdapter$ViewHolder_ViewBinding(DynamicDetitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgJoinHeader = Utils.findRequiredViewAsType(source, R.id.img_join_header, "field 'imgJoinHeader'", ImageView.class);
    target.tvJoinNaem = Utils.findRequiredViewAsType(source, R.id.tv_join_naem, "field 'tvJoinNaem'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetitleAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJoinHeader = null;
    target.tvJoinNaem = null;
  }
}
