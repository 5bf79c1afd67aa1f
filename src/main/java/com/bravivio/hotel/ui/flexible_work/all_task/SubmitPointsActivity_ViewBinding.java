/*
 * Connects a SubmitPointsActivity to its layout. The constructor looks up each required view under
 * a root view and stores seven of them in the activity's fields. It also routes clicks from five
 * views to the activity's single onClick method through debounced ButterKnife listeners. unbind
 * reverses both steps by nulling the activity fields and detaching every listener, and it may run
 * only once per binding.
 */
package com.bravivio.hotel.ui.flexible_work.all_task;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;
import com.bravivio.hotel.base.BaseActivity_ViewBinding;
import com.bravivio.hotel.weight.ToolbarView;
import com.bravivio.hotel.weight.common.CommonListLayout;

public class SubmitPointsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a repeated
   * call.
   */
  private SubmitPointsActivity target;

  /**
   * Each View field keeps a clicked view so unbind can detach its listener. For time_select,
   * tv_batch_set, tv_submit and ll_select_all this is the only reference, since the activity has
   * no field for them.
   */
  private View tvEditView;

  private View timeSelectView;

  private View tvBatchSetView;

  private View tvSubmitView;

  private View llSelectAllView;

  public SubmitPointsActivity_ViewBinding(SubmitPointsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitPointsActivity_ViewBinding(final SubmitPointsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", ToolbarView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
    View view;
    // One lookup feeds both roles: the view is cast to TextView for the activity field and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // All five listeners call the same onClick, so the activity must tell the clicks apart by the
    // View passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    target.ryPoint = Utils.findRequiredViewAsType(source, R.id.ry_point, "field 'ryPoint'", CommonListLayout.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.flFoot = Utils.findRequiredViewAsType(source, R.id.fl_foot, "field 'flFoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.time_select, "method 'onClick'");
    timeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_batch_set, "method 'onClick'");
    tvBatchSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitPointsActivity target = this.target;
    // A second unbind throws here instead of dereferencing the already-nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.mTvTime = null;
    target.tvEdit = null;
    target.llModify = null;
    target.ryPoint = null;
    target.cbSelectAll = null;
    target.flFoot = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
    tvBatchSetView.setOnClickListener(null);
    tvBatchSetView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;

    // The base binding is released last, after every reference this class owns has been cleared.
    super.unbind();
  }
}
