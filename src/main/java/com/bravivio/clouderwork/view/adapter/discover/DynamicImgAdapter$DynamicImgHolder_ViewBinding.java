/*
 * Binds the single image view of a DynamicImgAdapter.DynamicImgHolder by resource id in the
 * constructor and sets it back to null in unbind.
 */
package com.bravivio.clouderwork.view.adapter.discover;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class DynamicImgAdapter$DynamicImgHolder_ViewBinding implements Unbinder {
  private DynamicImgAdapter.DynamicImgHolder target;

  public DynamicImgAdapter$DynamicImgHolder_ViewBinding(DynamicImgAdapter.DynamicImgHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_imgs_img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicImgAdapter.DynamicImgHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
