/*
 * Fills the view fields of LiveInPortraitFragment from an inflated layout and wires one click
 * handler, then undoes both in unbind. The constructor looks up each required view by id and casts
 * it to the field's type, storing it on the fragment. The select_proxy view gets a listener that
 * forwards clicks to the fragment's onClick. unbind must be called once only: it nulls every field
 * it set and removes the click listener, so the fragment's views can be released.
 */
package com.bravivio.hotel.ui.customer_portrait.consume_statistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.weight.CardLayout;
import com.bravivio.hotel.weight.ValueTitleLayout;

public class LiveInPortraitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private LiveInPortraitFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View view7f09060f;

  @UiThread
  public LiveInPortraitFragment_ViewBinding(final LiveInPortraitFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLinearLayout.class);
    target.ryConsumeInterval = Utils.findRequiredViewAsType(source, R.id.ry_consume_interval, "field 'ryConsumeInterval'", RecyclerView.class);
    target.tvSelectProxy = Utils.findRequiredViewAsType(source, R.id.tv_select_proxy, "field 'tvSelectProxy'", TextView.class);
    target.customerSourceLayout = Utils.findRequiredViewAsType(source, R.id.customer_source, "field 'customerSourceLayout'", IndicatorPieChartLayout.class);
    target.customerProxy = Utils.findRequiredViewAsType(source, R.id.customer_proxy, "field 'customerProxy'", IndicatorPieChartLayout.class);
    target.portraitConsumeTopLayout = Utils.findRequiredViewAsType(source, R.id.portrait_consume_top, "field 'portraitConsumeTopLayout'", PortraitConsumeTopLayout.class);
    target.customerConsume = Utils.findRequiredViewAsType(source, R.id.customer_consume, "field 'customerConsume'", IndicatorConsumeLayout.class);
    target.customerInfoLayout = Utils.findRequiredViewAsType(source, R.id.customer_info, "field 'customerInfoLayout'", IndicatorCustomerInfoLayout.class);
    target.customerProfile = Utils.findRequiredViewAsType(source, R.id.customer_profile, "field 'customerProfile'", ValueTitleLayout.class);
    target.clCustomerProfile = Utils.findRequiredViewAsType(source, R.id.cl_customer_profile, "field 'clCustomerProfile'", CardLayout.class);
    target.clCustomerInfo = Utils.findRequiredViewAsType(source, R.id.cl_customer_info, "field 'clCustomerInfo'", CardLayout.class);
    target.clCustomerConsume = Utils.findRequiredViewAsType(source, R.id.cl_customer_consume, "field 'clCustomerConsume'", CardLayout.class);
    target.clCustomerProxy = Utils.findRequiredViewAsType(source, R.id.cl_customer_proxy, "field 'clCustomerProxy'", CardLayout.class);
    target.clCustomerSource = Utils.findRequiredViewAsType(source, R.id.cl_customer_source, "field 'clCustomerSource'", CardLayout.class);
    // The click is bound to select_proxy, a different id from the tv_select_proxy field above.
    view = Utils.findRequiredView(source, R.id.select_proxy, "method 'onClick'");
    view7f09060f = view;
    // A debouncing listener ignores further clicks until its reset is posted and runs, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInPortraitFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.statusLayout = null;
    target.ryConsumeInterval = null;
    target.tvSelectProxy = null;
    target.customerSourceLayout = null;
    target.customerProxy = null;
    target.portraitConsumeTopLayout = null;
    target.customerConsume = null;
    target.customerInfoLayout = null;
    target.customerProfile = null;
    target.clCustomerProfile = null;
    target.clCustomerInfo = null;
    target.clCustomerConsume = null;
    target.clCustomerProxy = null;
    target.clCustomerSource = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f09060f.setOnClickListener(null);
    view7f09060f = null;
  }
}
