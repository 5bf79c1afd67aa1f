/*
 * Connects CouponHolder's seven fields to the views in the coupon layout by id.
 * Utils.findRequiredViewAsType fails immediately if a view is missing or has the wrong type.
 * unbind nulls every field and the target, so the holder stops referencing the views.
 */
package com.bravivio.clouderwork.view.holder.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class CouponHolder_ViewBinding implements Unbinder {
  private CouponHolder target;

  /**
   * This must complete before setData runs, since showTextColorView writes to every bound field.
   */
  public CouponHolder_ViewBinding(CouponHolder target, View source) {
    this.target = target;

    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_coupon_money, "field 'textMoney'", TextView.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_coupon_hint, "field 'textHint'", TextView.class);
    target.textHintIntroduce = Utils.findRequiredViewAsType(source, R.id.text_coupon_hint_introduce, "field 'textHintIntroduce'", TextView.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_coupon_scope, "field 'tvScope'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_coupon_explain, "field 'tvExplain'", TextView.class);
    target.textMoneyUnit = Utils.findRequiredViewAsType(source, R.id.text_coupon_money_unit, "field 'textMoneyUnit'", TextView.class);
    target.mCouponAddLayout = Utils.findRequiredViewAsType(source, R.id.member_coupon_add_layout, "field 'mCouponAddLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponHolder target = this.target;
    // A repeated unbind throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMoney = null;
    target.textHint = null;
    target.textHintIntroduce = null;
    target.tvScope = null;
    target.tvExplain = null;
    target.textMoneyUnit = null;
    target.mCouponAddLayout = null;
  }
}
