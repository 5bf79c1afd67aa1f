// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.widget.popwindow;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SpinerPopNew_ViewBinding implements Unbinder {
  private SpinerPopNew target;

  /**
   * The found views are kept so that unbind can detach their listeners.
   */
  private View view7f0d0456;

  private View view7f0d0ab2;

  @UiThread
  public SpinerPopNew_ViewBinding(final SpinerPopNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The back and cancel views both
    // route to target.close.
    view = Utils.findRequiredView(source, R.id.back, "method 'close'");
    view7f0d0456 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'close'");
    view7f0d0ab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the target and the listeners means the views no longer
    // reference the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0d0456.setOnClickListener(null);
    view7f0d0456 = null;
    view7f0d0ab2.setOnClickListener(null);
    view7f0d0ab2 = null;
  }
}
