/*
 * Butter Knife binding that assigns the detail activity's title bar, five text views and progress
 * list from the layout, and sets them back to null on unbind. The activity registers no click
 * bindings, so there is no listener to remove.
 */
package com.bravivio.hotel.ui.data_center.de_fu.product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.HotelTitleBar;

public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ProductDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before this
   * constructor runs.
   */
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout without one of these ids or with a different view type
    // fails here instead of leaving a null field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", HotelTitleBar.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tvProductNum, "field 'tvProductNum'", TextView.class);
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tvProductCode, "field 'tvProductCode'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tvSaleName, "field 'tvSaleName'", TextView.class);
    target.ryProgress = Utils.findRequiredViewAsType(source, R.id.ryProgress, "field 'ryProgress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.tvCustomerName = null;
    target.tvProductName = null;
    target.tvProductNum = null;
    target.tvProductCode = null;
    target.tvSaleName = null;
    target.ryProgress = null;

    super.unbind();
  }
}
