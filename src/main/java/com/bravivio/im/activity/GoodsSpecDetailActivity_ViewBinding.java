/*
 * Looks up the activity's annotated view fields by resource id under a root view, building on the
 * base class binding, and nulls them again on unbind.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class GoodsSpecDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GoodsSpecDetailActivity target;

  public GoodsSpecDetailActivity_ViewBinding(GoodsSpecDetailActivity target) {
    // This form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSpecDetailActivity_ViewBinding(GoodsSpecDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is missing or has another
    // type, so the layout must contain all five ids.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This id comes from a different R class than the other four.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlAddSpu = Utils.findRequiredViewAsType(source, R.id.rl_add_spu, "field 'rlAddSpu'", RelativeLayout.class);
    target.txtSkuName = Utils.findRequiredViewAsType(source, R.id.txt_sku_name, "field 'txtSkuName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsSpecDetailActivity target = this.target;
    // Guards against a second unbind. The target is cleared before the fields, so any later call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.rlAddSpu = null;
    target.txtSkuName = null;

    // The subclass fields are released before the base class clears its own bindings.
    super.unbind();
  }
}
