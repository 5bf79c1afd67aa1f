/*
 * Connects the fragment's view fields to views found by id in an inflated layout, and clears them
 * again on unbind. The constructor does every lookup at once, so each listed id must exist in the
 * layout passed in; a missing one makes the required-view lookup throw, naming the field in its
 * message. unbind nulls the same fields and drops the target, so a second call throws because
 * target is already null.
 */
package com.bravivio.hotel.ui.data_center.de_fu.customer.yesterday;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.ShapeLinearLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;

public class AfterSalesFragment_ViewBinding implements Unbinder {
  private AfterSalesFragment target;

  public AfterSalesFragment_ViewBinding(AfterSalesFragment target, View source) {
    this.target = target;

    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.root_sv = Utils.findRequiredView(source, R.id.root_sv, "field 'root_sv'");
    target.mTimeSelect = Utils.findRequiredView(source, R.id.time_select, "field 'mTimeSelect'");
    // Typed lookups also cast, so a view of another class under that id fails here instead of
    // later, where the field is used.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    target.afterSalesOrder = Utils.findRequiredViewAsType(source, R.id.afterSalesOrder, "field 'afterSalesOrder'", ValueTitleLayout.class);
    target.tvSelectProxy = Utils.findRequiredViewAsType(source, R.id.tv_select_proxy, "field 'tvSelectProxy'", TextView.class);
    target.selectProxy = Utils.findRequiredViewAsType(source, R.id.select_proxy, "field 'selectProxy'", ShapeLinearLayout.class);
    target.ryAfterSaleProduct = Utils.findRequiredViewAsType(source, R.id.ryAfterSaleProduct, "field 'ryAfterSaleProduct'", RecyclerView.class);
    target.ryAfterSaleProductStatus = Utils.findRequiredViewAsType(source, R.id.ryAfterSaleProductStatus, "field 'ryAfterSaleProductStatus'", StatusLinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmpty = null;
    target.root_sv = null;
    target.mTimeSelect = null;
    target.mTvTime = null;
    target.afterSalesOrder = null;
    target.tvSelectProxy = null;
    target.selectProxy = null;
    target.ryAfterSaleProduct = null;
    target.ryAfterSaleProductStatus = null;
  }
}
