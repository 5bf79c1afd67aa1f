// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ContractOverActivity's views. The two-argument constructor finds seven views under the
 * given root and stores them in the activity's fields. It sends taps on five views (cb_pay_cloce,
 * cb_cloce_dispute, tv_close_cause, tv_submit and img_cloce) to the activity's single
 * onClick(View), which must tell them apart by the view it receives. The lookups run once, at
 * construction, so the layout must already be in place. unbind reverses all of it and may run only
 * once.
 */
public class ContractOverActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractOverActivity target;

  /**
   * Holds the cb_pay_cloce view only so unbind can remove its listener; the next four fields do
   * the same for cb_cloce_dispute, tv_close_cause, tv_submit and img_cloce, in that order.
   */
  private View view7f0d0375;

  private View view7f0d0376;

  private View view7f0d0377;

  private View view7f0d0378;

  private View view7f0d0379;

  @UiThread
  public ContractOverActivity_ViewBinding(ContractOverActivity target) {
    // The window's decor view is the root, so the content view must be set before this runs, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractOverActivity_ViewBinding(final ContractOverActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, if the id is
    // missing from the layout; castView throws if the view found is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_pay_cloce, "field 'cbPayCloce' and method 'onClick'");
    target.cbPayCloce = Utils.castView(view, R.id.cb_pay_cloce, "field 'cbPayCloce'", CheckBox.class);
    view7f0d0375 = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks is dropped, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cloce_dispute, "field 'cbCloceDispute' and method 'onClick'");
    target.cbCloceDispute = Utils.castView(view, R.id.cb_cloce_dispute, "field 'cbCloceDispute'", CheckBox.class);
    view7f0d0376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_cause, "field 'tvCloseCause' and method 'onClick'");
    target.tvCloseCause = Utils.castView(view, R.id.tv_close_cause, "field 'tvCloseCause'", TextView.class);
    view7f0d0377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    view7f0d0378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // These two ids come from the imsdk module's R class, not the app's, so the layout must
    // contain views with those shared ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.tv_content, "field 'tvContent'", TextView.class);
    // img_cloce gets a listener but no field, so the activity reaches this view only as onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.img_cloce, "method 'onClick'");
    view7f0d0379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractOverActivity target = this.target;
    // A second call throws here; without this check it would go on to call setOnClickListener on
    // listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbPayCloce = null;
    target.cbCloceDispute = null;
    target.tvCloseCause = null;
    target.tvSubmit = null;
    target.llLayout = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity.
    view7f0d0375.setOnClickListener(null);
    view7f0d0375 = null;
    view7f0d0376.setOnClickListener(null);
    view7f0d0376 = null;
    view7f0d0377.setOnClickListener(null);
    view7f0d0377 = null;
    view7f0d0378.setOnClickListener(null);
    view7f0d0378 = null;
    view7f0d0379.setOnClickListener(null);
    view7f0d0379 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
