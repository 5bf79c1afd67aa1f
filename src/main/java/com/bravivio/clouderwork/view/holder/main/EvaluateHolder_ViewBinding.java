/*
 * Binds the single CheckBox using the tv_content id from bravivio.imsdk.R and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.bravivio.clouderwork.view.holder.main;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bravivio.imsdk.R;

public class EvaluateHolder_ViewBinding implements Unbinder {
  private EvaluateHolder target;

  public EvaluateHolder_ViewBinding(EvaluateHolder target, View source) {
    this.target = target;

    // Required lookup, so a missing id or a view that is not a CheckBox fails here.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EvaluateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
