// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.activity.user;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.clouderwork.view.activity.BaseActivity_ViewBinding;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two status TextViews into AuthTypeSelectActivity and wires three more views, which have no
 * fields, to its onClick(View) through debounced listeners.
 */
public class AuthTypeSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AuthTypeSelectActivity target;

  /**
   * Held only for unbind, which needs them to remove the three listeners.
   */
  private View view7f0d0271;

  private View view7f0d0272;

  private View view7f0d0273;

  @UiThread
  public AuthTypeSelectActivity_ViewBinding(AuthTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthTypeSelectActivity_ViewBinding(final AuthTypeSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The status texts are lookup-only and get no listener.
    target.fstatusText = Utils.findRequiredViewAsType(source, R.id.auth_type_select_fstatus, "field 'fstatusText'", TextView.class);
    target.cstatusText = Utils.findRequiredViewAsType(source, R.id.auth_type_select_cstatus, "field 'cstatusText'", TextView.class);
    // Each click-only view is found untyped, remembered, and given a listener; no cast is needed,
    // since no field stores it.
    view = Utils.findRequiredView(source, R.id.auth_type_select_clayout, "method 'onClick'");
    view7f0d0271 = view;
    // Debounced: a click that arrives before the previous debounced click is released on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers share onClick, so it must tell the views apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_type_select_close, "method 'onClick'");
    view7f0d0272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_type_select_flayout, "method 'onClick'");
    view7f0d0273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.fstatusText = null;
    target.cstatusText = null;

    // Removing the listeners ends the views' references to the anonymous handlers and, through
    // them, to the activity.
    view7f0d0271.setOnClickListener(null);
    view7f0d0271 = null;
    view7f0d0272.setOnClickListener(null);
    view7f0d0272 = null;
    view7f0d0273.setOnClickListener(null);
    view7f0d0273 = null;

    super.unbind();
  }
}
