/*
 * Binds the nine view fields of ShopOrderDetailActivity to views found by id in a layout
 * hierarchy, and sets them back to null in unbind. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if the id is missing or the view has a different type. No
 * click listeners are installed, so unbind only clears fields before it hands over to the base
 * binding.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class ShopOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopOrderDetailActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Plain R here is bravivio.imsdk.R, so only tv_title and recyclerView come from the SDK. The
    // other ids are qualified with the app's R and must match the @BindView ids.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivSaleType = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.iv_sale_type, "field 'ivSaleType'", ImageView.class);
    target.tvLogo = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.iv_logo, "field 'tvLogo'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are cleared, so a second unbind throws
    // IllegalStateException.
    ShopOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivSaleType = null;
    target.tvLogo = null;
    target.ivTag = null;
    target.mTvOrderNum = null;
    target.mTvOrderTime = null;
    target.mTvOrderCount = null;
    target.mTvOrderPrice = null;
    target.mRecyclerView = null;

    // The base binding is released after this class's fields.
    super.unbind();
  }
}
