// Generated code from Butter Knife. Do not modify!
package com.bravivio.im.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import bravivio.imsdk.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HaveMyCreateFragment_ViewBinding implements Unbinder {
  private HaveMyCreateFragment target;

  @UiThread
  public HaveMyCreateFragment_ViewBinding(HaveMyCreateFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'recyclerView' if source lacks this id or the view
    // found there is not a RecyclerView; the id comes from the bravivio.imsdk package.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveMyCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference means the fragment no longer holds this view after unbind.
    target.recyclerView = null;
  }
}
