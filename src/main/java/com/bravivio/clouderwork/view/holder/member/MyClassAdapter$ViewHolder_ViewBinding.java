/*
 * Connects the two views of one adapter_myclass row to the fields of a MyClassAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id in the source view. Calling
 * unbind clears the fields, and it can succeed only once.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class MyClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyClassAdapter.ViewHolder target;

  public MyClassAdapter$ViewHolder_ViewBinding(MyClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails if the id is not found under source or if the view is not a TextView. The
    // quoted field name is used in the error text.
    target.adapterShareText = Utils.findRequiredViewAsType(source, R.id.adapter_share_text, "field 'adapterShareText'", TextView.class);
    target.adapterImage = Utils.findRequiredViewAsType(source, R.id.adapter_share_image, "field 'adapterImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyClassAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterShareText = null;
    target.adapterImage = null;
  }
}
