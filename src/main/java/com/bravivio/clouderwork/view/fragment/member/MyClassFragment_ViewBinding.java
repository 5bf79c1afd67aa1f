/*
 * Binds MyClassFragment's three view fields and routes clicks on the coupon text to the fragment's
 * onClick. unbind then nulls the fields and detaches that listener. A second unbind fails fast.
 */
package com.bravivio.clouderwork.view.fragment.member;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  /**
   * Kept so unbind can remove the click listener that was set on this view.
   */
  private View tvGrowCouponView;

  public MyClassFragment_ViewBinding(final MyClassFragment target, View source) {
    this.target = target;

    target.tvGrowClass = Utils.findRequiredViewAsType(source, R.id.tv_member_grow_class, "field 'tvGrowClass'", TextView.class);
    // A single required lookup serves both the field and the click target. Its description names
    // both, so a missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.tv_member_grow_coupon, "field 'tvGrowCoupon' and method 'onClick'");
    target.tvGrowCoupon = Utils.castView(view, R.id.tv_member_grow_coupon, "field 'tvGrowCoupon'", TextView.class);
    tvGrowCouponView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so onClick is not triggered twice
    // for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mCommodityGridView = Utils.findRequiredViewAsType(source, R.id.grv_member_integral_commodity, "field 'mCommodityGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    MyClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrowClass = null;
    target.tvGrowCoupon = null;
    target.mCommodityGridView = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    tvGrowCouponView.setOnClickListener(null);
    tvGrowCouponView = null;
  }
}
