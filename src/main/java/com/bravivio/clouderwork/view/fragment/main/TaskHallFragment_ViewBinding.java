// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bravivio.hotel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds TaskHallFragment's swipe-refresh layout, recycler view, search text and publish image from
 * source, with no click handlers, and clears all four in unbind().
 */
public class TaskHallFragment_ViewBinding implements Unbinder {
  private TaskHallFragment target;

  @UiThread
  public TaskHallFragment_ViewBinding(TaskHallFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // This id comes from bravivio.imsdk.R while the other three come from com.bravivio.hotel.R, so
    // the layout must contain a view with the imsdk recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, bravivio.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Only the field is bound here; no listener is attached to publishPrj or tvSearch in this
    // class.
    target.publishPrj = Utils.findRequiredViewAsType(source, R.id.publish_prj, "field 'publishPrj'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskHallFragment target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvSearch = null;
    target.publishPrj = null;
  }
}
