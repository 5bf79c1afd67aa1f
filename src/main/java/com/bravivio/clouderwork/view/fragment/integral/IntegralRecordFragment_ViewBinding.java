/*
 * Binds the fragment's three view fields to views found by id in the given source view, and unbind
 * sets them back to null. Each lookup is required, so a missing id or a view of another type fails
 * with an exception during construction.
 */
package com.bravivio.clouderwork.view.fragment.integral;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravivio.clouderwork.widget.IntegralProgressView;
import com.bravivio.hotel.R;

public class IntegralRecordFragment_ViewBinding implements Unbinder {
  private IntegralRecordFragment target;

  @UiThread
  public IntegralRecordFragment_ViewBinding(IntegralRecordFragment target, View source) {
    this.target = target;

    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.record_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.integralProgressView = Utils.findRequiredViewAsType(source, R.id.integral_progress_view, "field 'integralProgressView'", IntegralProgressView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IntegralRecordFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRl = null;
    target.recyclerView = null;
    target.integralProgressView = null;
  }
}
