/*
 * Binds a GoodsUnitActivity's view fields to views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * with Utils.findRequiredViewAsType, so a view that is absent or of another type stops binding
 * with an exception. unbind clears the stored target, nulls every field this class set, and only
 * then lets the base binding release its own fields.
 */
package com.bravivio.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class GoodsUnitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as already
   * released.
   */
  private GoodsUnitActivity target;

  public GoodsUnitActivity_ViewBinding(GoodsUnitActivity target) {
    // Uses the whole window as the search root, so every id below must be somewhere in the
    // activity's current view tree.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsUnitActivity_ViewBinding(GoodsUnitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This id comes from bravivio.imsdk.R, not from the hotel R used by the other lines.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    target.rlAddSpu = Utils.findRequiredViewAsType(source, R.id.rl_add_spu, "field 'rlAddSpu'", RelativeLayout.class);
    // The field txtTitle is filled from the view with id txt_sku_name, not from a title id.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_sku_name, "field 'txtTitle'", TextView.class);
    target.txtAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'txtAdd'", TextView.class);
    target.txtManager = Utils.findRequiredViewAsType(source, R.id.txt_manager, "field 'txtManager'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsUnitActivity target = this.target;
    // A second unbind call finds target already null and throws, because the first call cleared it
    // on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReturn = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.txtTip = null;
    target.rlAddSpu = null;
    target.txtTitle = null;
    target.txtAdd = null;
    target.txtManager = null;
    target.mSwipeRefreshLayout = null;

    // The base binding is released last, after this class's fields are nulled.
    super.unbind();
  }
}
