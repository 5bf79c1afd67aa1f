/*
 * Attaches a ZoneActivity's views to its fields and routes clicks on the cancel view to its
 * onClick, then reverses all of that on unbind. The one-argument constructor binds against the
 * window's decor view, so it can only run after the activity's content view is set. The fields
 * stay bound from construction until a single unbind call.
 */
package com.bravivio.clouderwork.view.activity.zone;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class ZoneActivity_ViewBinding implements Unbinder {
  private ZoneActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been cleared.
   */
  private View cancelView;

  public ZoneActivity_ViewBinding(ZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZoneActivity_ViewBinding(final ZoneActivity target, View source) {
    this.target = target;

    target.zoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.zone_recycler_view, "field 'zoneRecyclerView'", RecyclerView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from bravivio.imsdk's R, not the app's R.
    target.titleTv = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoneRecyclerView = null;
    target.okTv = null;
    target.cancelTv = null;
    target.titleTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
