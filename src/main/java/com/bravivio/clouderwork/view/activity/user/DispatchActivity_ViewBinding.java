/*
 * Connects DispatchActivity to its layout by looking up each view by id, storing it in the
 * matching field, and routing clicks on the resume row, identity row and switch text to the
 * activity's onClick. It keeps its own references to the three clickable views. unbind uses those
 * references to detach the listeners, nulls every field, and refuses to run twice.
 */
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;

public class DispatchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses null here to detect a second call.
   */
  private DispatchActivity target;

  /**
   * Held so unbind can detach the click listeners without looking the views up again.
   */
  private View resumeLayoutView;
  private View idnumLayoutView;
  private View isopenTextView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public DispatchActivity_ViewBinding(DispatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's required lookups throw when the id is absent or the view has another type, so
    // a layout change surfaces here rather than as a later null.
    target.resumeFinishText = Utils.findRequiredViewAsType(source, R.id.dispatch_resume_finish, "field 'resumeFinishText'", TextView.class);
    target.resumeIsfinishImg = Utils.findRequiredViewAsType(source, R.id.dispatch_resume_isfinishImg, "field 'resumeIsfinishImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dispatch_resume_layout, "field 'resumeLayout' and method 'onClick'");
    target.resumeLayout = Utils.castView(view, R.id.dispatch_resume_layout, "field 'resumeLayout'", LinearLayout.class);
    resumeLayoutView = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idnumFinishText = Utils.findRequiredViewAsType(source, R.id.dispatch_idnum_finish, "field 'idnumFinishText'", TextView.class);
    target.idnumIsfinishImg = Utils.findRequiredViewAsType(source, R.id.dispatch_idnum_isfinishImg, "field 'idnumIsfinishImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dispatch_idnum_layout, "field 'idnumLayout' and method 'onClick'");
    target.idnumLayout = Utils.castView(view, R.id.dispatch_idnum_layout, "field 'idnumLayout'", LinearLayout.class);
    idnumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dispatch_isopenText, "field 'isopenText' and method 'onClick'");
    target.isopenText = Utils.castView(view, R.id.dispatch_isopenText, "field 'isopenText'", TextView.class);
    isopenTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resumeFinishText = null;
    target.resumeIsfinishImg = null;
    target.resumeLayout = null;
    target.idnumFinishText = null;
    target.idnumIsfinishImg = null;
    target.idnumLayout = null;
    target.isopenText = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    resumeLayoutView.setOnClickListener(null);
    resumeLayoutView = null;
    idnumLayoutView.setOnClickListener(null);
    idnumLayoutView = null;
    isopenTextView.setOnClickListener(null);
    isopenTextView = null;

    // The parent's bindings are released after this class's own fields are cleared.
    super.unbind();
  }
}
