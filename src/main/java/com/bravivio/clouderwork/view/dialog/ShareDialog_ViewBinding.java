// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires ShareDialog's layout. The constructor finds the share grid, the title bar, the pop
 * container and the close image in source, assigns them to the dialog's fields, and makes both pop
 * and close call target.close(View). unbind() clears those four fields and both listeners, and
 * throws if it is called a second time.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view7f0d1112;

  private View view7f0d03f1;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.popupwindownShareGridview = Utils.findRequiredViewAsType(source, R.id.popupwindown_share_gridview, "field 'popupwindownShareGridview'", GridView.class);
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    // Pop and close go to the same close handler, which receives the tapped view, so it gets
    // either pop or close.
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'close'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    // Held only so unbind() can detach this listener later.
    view7f0d1112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0d03f1 = view;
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
    ShareDialog target = this.target;
    // A null target means unbind() already ran; this.target is cleared before the fields, so a
    // repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupwindownShareGridview = null;
    target.titleRel = null;
    target.pop = null;
    target.close = null;

    // Each listener captures the dialog; removing it lets the views outlive the dialog without
    // keeping it reachable.
    view7f0d1112.setOnClickListener(null);
    view7f0d1112 = null;
    view7f0d03f1.setOnClickListener(null);
    view7f0d03f1 = null;
  }
}
