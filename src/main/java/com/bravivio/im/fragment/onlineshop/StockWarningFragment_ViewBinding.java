// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment.onlineshop;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import bravivio.imsdk.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's list and pull-to-refresh views. No click handlers are attached, so unbind
 * only nulls the two fields.
 */
public class StockWarningFragment_ViewBinding implements Unbinder {
  private StockWarningFragment target;

  @UiThread
  public StockWarningFragment_ViewBinding(StockWarningFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The list's id comes from the imported SDK R class and the refresh layout's id from the app's
    // R class, written out in full. A missing or mistyped view fails the binding here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.bravivio.hotel.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockWarningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
