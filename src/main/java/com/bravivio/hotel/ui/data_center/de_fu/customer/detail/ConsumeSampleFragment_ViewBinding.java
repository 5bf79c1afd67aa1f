/*
 * Wires ConsumeSampleFragment's four view fields to views found under the given root and clears
 * them again on unbind. Each lookup fails if the id is absent or the view has another type, and
 * the quoted field name appears in that error.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CustomizeScrollView;

public class ConsumeSampleFragment_ViewBinding implements Unbinder {
  private ConsumeSampleFragment target;

  public ConsumeSampleFragment_ViewBinding(ConsumeSampleFragment target, View source) {
    this.target = target;

    target.statusCustomerSample = Utils.findRequiredViewAsType(source, R.id.statusCustomerSample, "field 'statusCustomerSample'", StatusLinearLayout.class);
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.headRecyclerView, "field 'headRecyclerView'", RecyclerView.class);
    target.headScrollView = Utils.findRequiredViewAsType(source, R.id.headScrollView, "field 'headScrollView'", CustomizeScrollView.class);
    target.saleable_rv = Utils.findRequiredViewAsType(source, R.id.saleable_rv, "field 'saleable_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumeSampleFragment target = this.target;
    // A second unbind throws here because target is nulled on the first call, before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusCustomerSample = null;
    target.headRecyclerView = null;
    target.headScrollView = null;
    target.saleable_rv = null;
  }
}
