/*
 * Assigns NoDataViewholder's image and text by id and checks each type. unbind clears the two
 * bound views and leaves the stored itemView field as it is.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class NoDataViewholder_ViewBinding implements Unbinder {
  private NoDataViewholder target;

  public NoDataViewholder_ViewBinding(NoDataViewholder target, View source) {
    this.target = target;

    target.nodataImg = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodataText'", TextView.class);
  }

  @Override
  public void unbind() {
    NoDataViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second unbind fail at the check above.
    this.target = null;

    target.nodataImg = null;
    target.nodataText = null;
  }
}
