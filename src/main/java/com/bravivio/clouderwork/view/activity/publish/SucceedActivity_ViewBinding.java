/*
 * Binds the SucceedActivity layout's two check images, two option rows and accomplish text into
 * the activity. Each of the three clickable views gets a debounced listener that forwards to the
 * activity's single onClick, which branches on the view id. unbind nulls the fields and detaches
 * those listeners before the base binding unbinds.
 */
package com.bravivio.clouderwork.view.activity.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class SucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Acts as the "still bound" flag; unbind clears it first, so a later call fails fast.
   */
  private SucceedActivity target;

  private View tvAccomplishView;

  private View elAutonomouslyView;

  private View elEntrustView;

  public SucceedActivity_ViewBinding(SucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SucceedActivity_ViewBinding(final SucceedActivity target, View source) {
    super(target, source);

    this.target = target;

    // The check images are bound only as fields, because they are never clicked; onClick changes
    // their visibility.
    target.imgAutonomouslyOpt = Utils.findRequiredViewAsType(source, R.id.img_autonomously_opt, "field 'imgAutonomouslyOpt'", ImageView.class);
    target.imgEntrustOpt = Utils.findRequiredViewAsType(source, R.id.img_entrust_opt, "field 'imgEntrustOpt'", ImageView.class);
    View view;
    // The view is kept as tvAccomplishView so that unbind can clear its listener independently of
    // the activity field.
    view = Utils.findRequiredView(source, R.id.tv_accomplish, "field 'tvAccomplish' and method 'onClick'");
    target.tvAccomplish = Utils.castView(view, R.id.tv_accomplish, "field 'tvAccomplish'", TextView.class);
    tvAccomplishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both option rows share the same onClick, so the activity tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.el_autonomously, "field 'elAutonomously' and method 'onClick'");
    target.elAutonomously = Utils.castView(view, R.id.el_autonomously, "field 'elAutonomously'", RelativeLayout.class);
    elAutonomouslyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.el_entrust, "field 'elEntrust' and method 'onClick'");
    target.elEntrust = Utils.castView(view, R.id.el_entrust, "field 'elEntrust'", RelativeLayout.class);
    elEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SucceedActivity target = this.target;
    // A second unbind throws instead of silently writing nulls into an activity that may have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAutonomouslyOpt = null;
    target.imgEntrustOpt = null;
    target.tvAccomplish = null;
    target.elAutonomously = null;
    target.elEntrust = null;

    // Each listener captures target, so clearing it releases the activity from the view
    // hierarchy's references.
    tvAccomplishView.setOnClickListener(null);
    tvAccomplishView = null;
    elAutonomouslyView.setOnClickListener(null);
    elAutonomouslyView = null;
    elEntrustView.setOnClickListener(null);
    elEntrustView = null;

    // The base binding is unbound last, after this class's own fields are released.
    super.unbind();
  }
}
