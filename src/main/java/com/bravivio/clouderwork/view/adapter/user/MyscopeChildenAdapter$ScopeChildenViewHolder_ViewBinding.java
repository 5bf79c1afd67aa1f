/*
 * Finds the scope chip's title text and its surrounding RelativeLayout in an inflated row and
 * assigns them to a MyscopeChildenAdapter.ScopeChildenViewHolder, then nulls both fields again on
 * unbind.
 */
package com.bravivio.clouderwork.view.adapter.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class MyscopeChildenAdapter$ScopeChildenViewHolder_ViewBinding implements Unbinder {
  private MyscopeChildenAdapter.ScopeChildenViewHolder target;

  public MyscopeChildenAdapter$ScopeChildenViewHolder_ViewBinding(
      MyscopeChildenAdapter.ScopeChildenViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.adapter_scope_childen_title, "field 'title'", TextView.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.adapter_scope_childen_layout, "field 'titlelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyscopeChildenAdapter.ScopeChildenViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titlelayout = null;
  }
}
