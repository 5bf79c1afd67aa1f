/*
 * Butter Knife view binding for the customer-portrait fragment. The constructor looks up each of
 * the fourteen views by id in the source view and assigns it to the fragment's matching field.
 * findRequiredViewAsType fails with an error naming the field if a view is missing or of the wrong
 * type. unbind nulls every field and clears the stored target, so it can run only once.
 */
package com.bravivio.hotel.ui.customer_portrait;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.ui.customer_portrait.consume_statistics.IndicatorConsumeLayout;
import com.bravivio.hotel.weight.HotelHomeItemBgLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;

public class CustomerPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private CustomerPortraitFragment target;

  public CustomerPortraitFragment_ViewBinding(CustomerPortraitFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when lookup or casting fails.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.itemConsumeStatistics = Utils.findRequiredViewAsType(source, R.id.item_consume_statistics, "field 'itemConsumeStatistics'", HotelHomeItemBgLayout.class);
    target.tvConsumeCustomer = Utils.findRequiredViewAsType(source, R.id.tv_consume_customer, "field 'tvConsumeCustomer'", TextView.class);
    target.tvLiveInCustomer = Utils.findRequiredViewAsType(source, R.id.tv_live_in_customer, "field 'tvLiveInCustomer'", TextView.class);
    target.tvEatCustomer = Utils.findRequiredViewAsType(source, R.id.tv_eat_customer, "field 'tvEatCustomer'", TextView.class);
    target.tvLiveInAndEatCustomer = Utils.findRequiredViewAsType(source, R.id.tv_live_in_and_eat_customer, "field 'tvLiveInAndEatCustomer'", TextView.class);
    target.itemVip = Utils.findRequiredViewAsType(source, R.id.item_vip, "field 'itemVip'", HotelHomeItemBgLayout.class);
    target.vipAnalysis = Utils.findRequiredViewAsType(source, R.id.vip_analysis, "field 'vipAnalysis'", ValueTitleLayout.class);
    target.customerConsume = Utils.findRequiredViewAsType(source, R.id.customer_consume, "field 'customerConsume'", IndicatorConsumeLayout.class);
    target.itemConsumeDistribution = Utils.findRequiredViewAsType(source, R.id.item_consume_distribution, "field 'itemConsumeDistribution'", HotelHomeItemBgLayout.class);
    target.tvConsumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_consume_title, "field 'tvConsumeTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvPermissionTip = Utils.findRequiredViewAsType(source, R.id.tv_permission_tip, "field 'tvPermissionTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerPortraitFragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the guard above holds even if a later
    // step fails.
    this.target = null;

    // Nulling each view field lets the destroyed view hierarchy be garbage-collected while the
    // fragment object itself stays alive.
    target.refresh = null;
    target.itemConsumeStatistics = null;
    target.tvConsumeCustomer = null;
    target.tvLiveInCustomer = null;
    target.tvEatCustomer = null;
    target.tvLiveInAndEatCustomer = null;
    target.itemVip = null;
    target.vipAnalysis = null;
    target.customerConsume = null;
    target.itemConsumeDistribution = null;
    target.tvConsumeTitle = null;
    target.llContent = null;
    target.empty = null;
    target.tvPermissionTip = null;
  }
}
