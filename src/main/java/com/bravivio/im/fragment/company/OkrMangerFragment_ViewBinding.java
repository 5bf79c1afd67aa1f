/*
 * Binds OkrMangerFragment's four count TextViews and linParent to views found by id in the
 * inflated source view, and clears them on unbind. findRequiredViewAsType throws when an id is
 * absent or the view has another type. The five clickable views that OkrMangerFragment looks up
 * itself in initView are not handled here.
 */
package com.bravivio.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class OkrMangerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks this binding as cleared.
   */
  private OkrMangerFragment target;

  public OkrMangerFragment_ViewBinding(OkrMangerFragment target, View source) {
    this.target = target;

    // Each lookup names the field in its error text, so a missing id in fragment_okr_manger
    // reports which field failed.
    target.txtTarget = Utils.findRequiredViewAsType(source, R.id.txt_target, "field 'txtTarget'", TextView.class);
    target.txtWaitForCompleteOkr = Utils.findRequiredViewAsType(source, R.id.txt_wait_for_complete_okr, "field 'txtWaitForCompleteOkr'", TextView.class);
    target.txtWaitForCompleteTask = Utils.findRequiredViewAsType(source, R.id.txt_wait_for_complete_task, "field 'txtWaitForCompleteTask'", TextView.class);
    target.txtWaitForShenpi = Utils.findRequiredViewAsType(source, R.id.txt_wait_for_shenpi, "field 'txtWaitForShenpi'", TextView.class);
    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OkrMangerFragment target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the cleared state is recorded even if a later
    // step throws.
    this.target = null;

    // Nulling these fields releases the fragment's hold on the old view tree.
    target.txtTarget = null;
    target.txtWaitForCompleteOkr = null;
    target.txtWaitForCompleteTask = null;
    target.txtWaitForShenpi = null;
    target.linParent = null;
  }
}
