/*
 * Binds and releases the RecyclerView field of IntegralObtainListFragment. The constructor finds
 * the required view with id rv in the given root and stores it in the target. unbind clears that
 * field and drops the target reference.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.hotel.R;

public class IntegralObtainListFragment_ViewBinding implements Unbinder {
  private IntegralObtainListFragment target;

  public IntegralObtainListFragment_ViewBinding(IntegralObtainListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralObtainListFragment target = this.target;
    // The target is nulled on the first unbind, so any second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
