/*
 * Assigns the domain tab's title text, its indicator line and its RelativeLayout from an inflated
 * row to a MyscopeParentAdapter.ScopeParentViewHolder, and releases all three on unbind.
 */
package com.bravivio.clouderwork.view.adapter.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class MyscopeParentAdapter$ScopeParentViewHolder_ViewBinding implements Unbinder {
  private MyscopeParentAdapter.ScopeParentViewHolder target;

  public MyscopeParentAdapter$ScopeParentViewHolder_ViewBinding(
      MyscopeParentAdapter.ScopeParentViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.adapter_scope_parent_title, "field 'title'", TextView.class);
    // The line is looked up as a plain View, so only its presence is checked and not its type.
    target.line = Utils.findRequiredView(source, R.id.adapter_scope_parent_line, "field 'line'");
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.adapter_scope_parent_layout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyscopeParentAdapter.ScopeParentViewHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.relativeLayout = null;
  }
}
