/*
 * Wires AddDepartmentActivity's views to its fields and click handlers, looking each one up under
 * a root view and failing if a required id is absent. The sure button and the rl_sure layout both
 * forward to the activity's single onClick(View), so that method must tell them apart by the view
 * it receives. The top-bar left view goes to onClickLeft(). unbind() undoes all of this once, and
 * only then releases the base binding.
 */
package com.bravivio.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;

import bravivio.imsdk.R;

public class AddDepartmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddDepartmentActivity target;

  /**
   * Held only so unbind() can detach the listeners installed in the constructor.
   */
  private View sureView;
  private View rlSureView;
  private View topBarLeftView;

  /**
   * Searches the window's decor view, so this must run after the activity's content view is set.
   */
  public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDepartmentActivity_ViewBinding(final AddDepartmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.txt_selected, "field 'txtSelected'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, com.bravivio.hotel.R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    // The debouncing listener ignores rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.rl_sure, "field 'rlSure' and method 'onClick'");
    target.rlSure = Utils.castView(view, com.bravivio.hotel.R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    rlSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field is assigned for top_bar_left; the view is looked up only to attach the
    // onClickLeft() listener.
    view = Utils.findRequiredView(source, com.bravivio.hotel.R.id.top_bar_left, "method 'onClickLeft'");
    topBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeft();
      }
    });
  }

  @Override
  public void unbind() {
    AddDepartmentActivity target = this.target;
    // A second unbind() throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtSelected = null;
    target.sure = null;
    target.rlSure = null;

    // Removing the listeners stops the views from holding references back to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    rlSureView.setOnClickListener(null);
    rlSureView = null;
    topBarLeftView.setOnClickListener(null);
    topBarLeftView = null;

    super.unbind();
  }
}
