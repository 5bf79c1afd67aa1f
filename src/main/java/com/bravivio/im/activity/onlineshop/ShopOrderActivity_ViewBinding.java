/*
 * Binds ShopOrderActivity's view fields and click handling to the views in a layout hierarchy with
 * ButterKnife's helpers, and releases them again. The constructor looks up each required view by
 * id and writes it into the activity's fields. It also wires four row views so that a tap calls
 * the activity's click method through a debouncing listener. Those row views are kept in fields
 * only so that unbind can detach their listeners. unbind clears everything, and a second call
 * throws IllegalStateException.
 */
package com.bravivio.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class ShopOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopOrderActivity target;

  private View rlTimeView;
  private View rlTagView;
  private View rlShopView;
  private View rlOrderView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window and the activity's content must already be set.
   */
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first so the base binding handles its own views. ButterKnife's
   * findRequiredViewAsType throws when an id is missing from source or the view has another type,
   * so a layout edit that drops or retypes one of these views fails here, at bind time.
   */
  public ShopOrderActivity_ViewBinding(final ShopOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.top_bar_layout, "field 'mTopBarLayout'", RelativeLayout.class);
    target.mTopBarLeft = Utils.findRequiredViewAsType(source, R.id.top_bar_left, "field 'mTopBarLeft'", ImageView.class);
    target.mTopBarTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'mTopBarTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mIvShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'mIvShop'", ImageView.class);
    target.mIvTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'mIvTime'", ImageView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mIvOrder'", ImageView.class);
    // This id comes from bravivio.imsdk.R, not from the app's R. Changing the qualifier changes
    // which view is looked up.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearch'", EditText.class);
    View view;
    // All four rows call the same target.click with the tapped view as its argument, so that
    // view's id is the only thing that tells the rows apart.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'click'");
    rlTimeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the previous one
    // has finished, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tag, "method 'click'");
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop, "method 'click'");
    rlShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'click'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before anything else, so a repeated
    // unbind hits the null check and throws instead of clearing twice.
    ShopOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBarLayout = null;
    target.mTopBarLeft = null;
    target.mTopBarTitle = null;
    target.mTvTime = null;
    target.mTvTag = null;
    target.mTvShop = null;
    target.mTvOrder = null;
    target.mLlType = null;
    target.mIvShop = null;
    target.mIvTime = null;
    target.mIvTag = null;
    target.mIvOrder = null;
    target.mRecyclerView = null;
    target.mSearch = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the view no
    // longer holds on to it.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    rlShopView.setOnClickListener(null);
    rlShopView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;

    // super.unbind runs last, so the base class releases its bindings after this class has cleared
    // its own.
    super.unbind();
  }
}
