/*
 * Connects the fragment's @BindView fields to the views of an inflated layout, and disconnects
 * them again. The constructor looks up each id under the given root view and stores the view, cast
 * to the field's type, in the matching fragment field. unbind later sets the same fields to null.
 * The fragment's view has to exist when the constructor runs, and unbind may be called only once
 * per instance.
 */
package com.bravivio.hotel.ui.data_center.banquet.canteen_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class CanteenBanquetDetailItemFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value here means the bindings have already been
   * cleared.
   */
  private CanteenBanquetDetailItemFragment target;

  public CanteenBanquetDetailItemFragment_ViewBinding(
      CanteenBanquetDetailItemFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or the view has a different type. A layout change therefore fails at bind time, not later on
    // first use.
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_canteen_banquet_customer_name, "field 'mTvCustomerName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTableAddress = Utils.findRequiredViewAsType(source, R.id.tv_table_address, "field 'tvTableAddress'", TextView.class);
    target.tvTableNumber = Utils.findRequiredViewAsType(source, R.id.tv_table_number, "field 'tvTableNumber'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mLlNoPermission = Utils.findRequiredViewAsType(source, R.id.ll_no_permission, "field 'mLlNoPermission'", LinearLayout.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mLlUseInfo = Utils.findRequiredViewAsType(source, R.id.ll_use_info, "field 'mLlUseInfo'", LinearLayout.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mLlActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'mLlActivity'", LinearLayout.class);
    target.mLlUserWorkers = Utils.findRequiredViewAsType(source, R.id.ll_user_workers, "field 'mLlUserWorkers'", LinearLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  /**
   * Releases every view reference so the fragment no longer holds views after its layout is gone.
   * A second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CanteenBanquetDetailItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so any later call to unbind trips the
    // check above.
    this.target = null;

    target.mTvCustomerName = null;
    target.mTvTime = null;
    target.tvAddress = null;
    target.tvContract = null;
    target.tvPhone = null;
    target.tvTableAddress = null;
    target.tvTableNumber = null;
    target.tvPeopleNum = null;
    target.tvMark = null;
    target.mScrollView = null;
    target.mLlNoPermission = null;
    target.mTvTotal = null;
    target.mLlUseInfo = null;
    target.mLlNoData = null;
    target.mLlActivity = null;
    target.mLlUserWorkers = null;
    target.mTvNoData = null;
  }
}
