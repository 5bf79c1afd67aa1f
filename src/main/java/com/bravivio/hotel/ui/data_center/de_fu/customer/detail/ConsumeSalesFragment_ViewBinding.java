/*
 * Binds ConsumeSalesFragment's four view fields to the views of its layout for ButterKnife, and
 * clears them on unbind.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;

public class ConsumeSalesFragment_ViewBinding implements Unbinder {
  private ConsumeSalesFragment target;

  @UiThread
  public ConsumeSalesFragment_ViewBinding(ConsumeSalesFragment target, View source) {
    this.target = target;

    target.statusCustomerSample = Utils.findRequiredViewAsType(source, R.id.statusCustomerSample, "field 'statusCustomerSample'", StatusLinearLayout.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", CustomizeScrollView.class);
    target.saleable_rv = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'saleable_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw. The fields are then nulled so the
    // fragment keeps no references to destroyed views.
    ConsumeSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusCustomerSample = null;
    target.headRecyclerView = null;
    target.headScrollView = null;
    target.saleable_rv = null;
  }
}
