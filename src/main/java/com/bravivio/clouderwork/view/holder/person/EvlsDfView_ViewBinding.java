/*
 * Looks up EvlsDfView's image and text by id in the row view, checking the type of each, and
 * clears both in unbind. A second unbind throws, because the first one sets target to null before
 * clearing the fields.
 */
package com.bravivio.clouderwork.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class EvlsDfView_ViewBinding implements Unbinder {
  private EvlsDfView target;

  public EvlsDfView_ViewBinding(EvlsDfView target, View source) {
    this.target = target;

    target.dfEvlImg = Utils.findRequiredViewAsType(source, R.id.df_evl_img, "field 'dfEvlImg'", ImageView.class);
    target.dfEvlText = Utils.findRequiredViewAsType(source, R.id.df_evl_text, "field 'dfEvlText'", TextView.class);
  }

  @Override
  public void unbind() {
    EvlsDfView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dfEvlImg = null;
    target.dfEvlText = null;
  }
}
