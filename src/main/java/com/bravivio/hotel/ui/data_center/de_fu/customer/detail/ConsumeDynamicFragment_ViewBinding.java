/*
 * Binds ConsumeDynamicFragment's three view fields to the views of its inflated layout for
 * ButterKnife, and clears them again on unbind.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;

public class ConsumeDynamicFragment_ViewBinding implements Unbinder {
  private ConsumeDynamicFragment target;

  @UiThread
  public ConsumeDynamicFragment_ViewBinding(ConsumeDynamicFragment target, View source) {
    this.target = target;

    target.statusCustomerDynamic = Utils.findRequiredViewAsType(source, R.id.statusCustomerDynamic, "field 'statusCustomerDynamic'", StatusLinearLayout.class);
    target.ryCustomerDynamic = Utils.findRequiredViewAsType(source, R.id.ryCustomerDynamic, "field 'ryCustomerDynamic'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of running again. Nulling the fields drops the fragment's references to the views.
    ConsumeDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusCustomerDynamic = null;
    target.ryCustomerDynamic = null;
    target.refresh = null;
  }
}
