/*
 * Looks up DynamicTopViewHolder's two layouts by id under source and assigns them to its fields,
 * failing with a message that names the field when a view is missing or has the wrong type. unbind
 * nulls both fields and drops the target.
 */
package com.bravivio.clouderwork.view.holder.zone;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class DynamicTopViewHolder_ViewBinding implements Unbinder {
  private DynamicTopViewHolder target;

  public DynamicTopViewHolder_ViewBinding(DynamicTopViewHolder target, View source) {
    this.target = target;

    target.myLayout = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_mian_top_myLayout, "field 'myLayout'", RelativeLayout.class);
    target.answerMeLayout = Utils.findRequiredViewAsType(source, R.id.adapter_dynamic_mian_top_reviewMeLayout, "field 'answerMeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DynamicTopViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLayout = null;
    target.answerMeLayout = null;
  }
}
