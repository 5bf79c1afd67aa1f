/*
 * Connects EmployAuditActivity to its layout: it looks up each annotated view from the root view,
 * stores it in the activity's fields, and routes four clickable views to the activity's single
 * click handler. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusFrameLayout;
import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.ToolbarView;

public class EmployAuditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EmployAuditActivity target;

  private View tvPassClickView;

  private View tvUnPassClickView;

  private View selectTypeClickView;

  private View llSelectAllClickView;

  public EmployAuditActivity_ViewBinding(EmployAuditActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EmployAuditActivity_ViewBinding(final EmployAuditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusFrameLayout.class);
    target.rySignUpAudit = Utils.findRequiredViewAsType(source, R.id.ry_sign_up_audit, "field 'rySignUpAudit'", RecyclerView.class);
    View view;
    // tv_pass is both a field and a click target, so it is found once, cast for the field, and
    // also kept to detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'click'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    tvPassClickView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // finishes, so a double tap cannot send the same decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_un_pass, "field 'tvUnPass' and method 'click'");
    target.tvUnPass = Utils.castView(view, R.id.tv_un_pass, "field 'tvUnPass'", TextView.class);
    tvUnPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    // select_type and ll_select_all have no field; they are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.select_type, "method 'click'");
    selectTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'click'");
    llSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EmployAuditActivity target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.cbSelect = null;
    target.statusLayout = null;
    target.rySignUpAudit = null;
    target.tvPass = null;
    target.tvUnPass = null;
    target.llFoot = null;
    target.tvSelectType = null;

    // Removing the listeners stops the views from holding references to the activity after
    // unbinding.
    tvPassClickView.setOnClickListener(null);
    tvPassClickView = null;
    tvUnPassClickView.setOnClickListener(null);
    tvUnPassClickView = null;
    selectTypeClickView.setOnClickListener(null);
    selectTypeClickView = null;
    llSelectAllClickView.setOnClickListener(null);
    llSelectAllClickView = null;

    super.unbind();
  }
}
