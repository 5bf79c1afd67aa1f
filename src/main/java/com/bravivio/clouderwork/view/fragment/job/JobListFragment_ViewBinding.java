// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.job;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives JobListFragment its recycler view and an empty-state view, both found in source, and
 * clears both in unbind(). The two ids come from different R classes: the list from
 * bravivio.imsdk.R and the empty view from com.bravivio.hotel.R.
 */
public class JobListFragment_ViewBinding implements Unbinder {
  private JobListFragment target;

  @UiThread
  public JobListFragment_ViewBinding(JobListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View with no cast, so any view type at j_empty_view is accepted.
    target.emptyView = Utils.findRequiredView(source, com.bravivio.hotel.R.id.j_empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListFragment target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
