// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.popupwindow;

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
 * Binds a ShareNewPopupwindown's share grid, close icon, title layout and pop layout, and sends
 * clicks on the close icon and the pop layout to its close method.
 */
public class ShareNewPopupwindown_ViewBinding implements Unbinder {
  private ShareNewPopupwindown target;

  /**
   * Kept views for the two clickable ones, so unbind can take their listeners off.
   */
  private View view7f0d03f1;

  private View view7f0d1112;

  @UiThread
  public ShareNewPopupwindown_ViewBinding(final ShareNewPopupwindown target, View source) {
    this.target = target;

    View view;
    target.popupwindownShareGridview = Utils.findRequiredViewAsType(source, R.id.popupwindown_share_gridview, "field 'popupwindownShareGridview'", GridView.class);
    // The close icon is found untyped for the click, then cast to ImageView for the field; a
    // missing id or another class fails naming the field.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0d03f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    // titleRel has no handler, so it only gets a typed lookup.
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    // The pop layout shares the handler and calls close as well.
    view = Utils.findRequiredView(source, R.id.pop, "field 'pop' and method 'close'");
    target.pop = Utils.castView(view, R.id.pop, "field 'pop'", RelativeLayout.class);
    view7f0d1112 = view;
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
    ShareNewPopupwindown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupwindownShareGridview = null;
    target.close = null;
    target.titleRel = null;
    target.pop = null;

    // Listeners come off so the views stop calling the unbound popup.
    view7f0d03f1.setOnClickListener(null);
    view7f0d03f1 = null;
    view7f0d1112.setOnClickListener(null);
    view7f0d1112 = null;
  }
}
