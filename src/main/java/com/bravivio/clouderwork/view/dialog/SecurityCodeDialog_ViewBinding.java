// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SecurityCodeDialog's layout to its fields and its click handler. The constructor looks
 * up each required view in source, stores it on the dialog, and sends clicks on the security-code
 * image, cancel and OK views to target.onClick(View). unbind() reverses this. The constructor must
 * run before the dialog uses editMsg or imageSecurityCode, and unbind() may run only once; after
 * it, those fields are null.
 */
public class SecurityCodeDialog_ViewBinding implements Unbinder {
  private SecurityCodeDialog target;

  /**
   * Kept only so unbind() can detach the listener; each of the three view fields holds one
   * clickable view.
   */
  private View view7f0d0b08;

  private View view7f0d0757;

  private View view7f0d047b;

  @UiThread
  public SecurityCodeDialog_ViewBinding(final SecurityCodeDialog target, View source) {
    this.target = target;

    View view;
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.ed_msg, "field 'editMsg'", EditText.class);
    // One lookup serves both the field and the click handler, and the message names both uses, so
    // the error for a missing view points at each of them.
    view = Utils.findRequiredView(source, R.id.image_security_code, "field 'imageSecurityCode' and method 'onClick'");
    target.imageSecurityCode = Utils.castView(view, R.id.image_security_code, "field 'imageSecurityCode'", ImageView.class);
    view7f0d0b08 = view;
    // The anonymous listener captures target, so the view keeps the dialog reachable until
    // unbind() removes the listener; DebouncingOnClickListener drops a click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and OK get no field on the dialog, only a listener, so the stored view is the only
    // reference to each.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f0d0757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f0d047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCodeDialog target = this.target;
    // The first call sets this.target to null, so a second unbind() throws here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMsg = null;
    target.imageSecurityCode = null;

    // Removing each listener ends the view's hold on the dialog through the captured target.
    view7f0d0b08.setOnClickListener(null);
    view7f0d0b08 = null;
    view7f0d0757.setOnClickListener(null);
    view7f0d0757 = null;
    view7f0d047b.setOnClickListener(null);
    view7f0d047b = null;
  }
}
