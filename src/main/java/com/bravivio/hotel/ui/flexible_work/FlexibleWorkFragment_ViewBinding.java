/*
 * Connects a FlexibleWorkFragment to views found under a given root view and sends five clickable
 * views to the fragment's single onClick handler. The constructor looks up each required view by
 * id, stores it in a fragment field, and attaches debounced click listeners. unbind later clears
 * those fields and detaches the listeners. Views that only take clicks and have no fragment field
 * are kept in this object's own fields, so that unbind can still reach them. The constructor runs
 * once after the layout exists, and unbind may be called only once after it.
 */
package com.bravivio.hotel.ui.flexible_work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enlogy.statusview.StatusLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravivio.hotel.R;

public class FlexibleWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private FlexibleWorkFragment target;

  /**
   * Kept so unbind can detach its listener; the same view also sits in the fragment's tvMore
   * field.
   */
  private View tvMoreView;

  /**
   * This view and the three below have no matching fragment field, so this reference is the only
   * way unbind can clear their listeners.
   */
  private View tvReleaseTaskView;

  private View tvAllTaskView;

  private View tvSalarySettlementView;

  private View tvBillingStandardView;

  public FlexibleWorkFragment_ViewBinding(final FlexibleWorkFragment target, View source) {
    this.target = target;

    target.ryTodo = Utils.findRequiredViewAsType(source, R.id.ry_todo, "field 'ryTodo'", RecyclerView.class);
    target.ryTaskBroadcast = Utils.findRequiredViewAsType(source, R.id.ry_task_broadcast, "field 'ryTaskBroadcast'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    View view;
    // Fetched as a plain View first because it is both a field and a click source; the TextView
    // cast follows, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so the fragment tells them apart by the id
        // of the view it receives.
        target.onClick(p0);
      }
    });
    target.statusTodo = Utils.findRequiredViewAsType(source, R.id.status_todo, "field 'statusTodo'", StatusLinearLayout.class);
    target.statusTaskBroadcast = Utils.findRequiredViewAsType(source, R.id.status_task_broadcast, "field 'statusTaskBroadcast'", StatusLinearLayout.class);
    target.statusContent = Utils.findRequiredViewAsType(source, R.id.status_content, "field 'statusContent'", StatusLinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tvPermissionTip = Utils.findRequiredViewAsType(source, R.id.tv_permission_tip, "field 'tvPermissionTip'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_release_task, "method 'onClick'");
    tvReleaseTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_task, "method 'onClick'");
    tvAllTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_salary_settlement, "method 'onClick'");
    tvSalarySettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billing_standard, "method 'onClick'");
    tvBillingStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlexibleWorkFragment target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryTodo = null;
    target.ryTaskBroadcast = null;
    target.refresh = null;
    target.tvMore = null;
    target.statusTodo = null;
    target.statusTaskBroadcast = null;
    target.statusContent = null;
    target.empty = null;
    target.tvPermissionTip = null;
    target.llBg = null;
    target.llContent = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvReleaseTaskView.setOnClickListener(null);
    tvReleaseTaskView = null;
    tvAllTaskView.setOnClickListener(null);
    tvAllTaskView = null;
    tvSalarySettlementView.setOnClickListener(null);
    tvSalarySettlementView = null;
    tvBillingStandardView.setOnClickListener(null);
    tvBillingStandardView = null;
  }
}
