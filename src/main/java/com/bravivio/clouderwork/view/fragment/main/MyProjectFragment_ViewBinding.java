// Generated code from Butter Knife. Do not modify!
package com.bravivio.clouderwork.view.fragment.main;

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
 * Binds MyProjectFragment's recyclerView field from source, using the id from bravivio.imsdk.R,
 * and nulls it in unbind().
 */
public class MyProjectFragment_ViewBinding implements Unbinder {
  private MyProjectFragment target;

  @UiThread
  public MyProjectFragment_ViewBinding(MyProjectFragment target, View source) {
    this.target = target;

    // Throws, with the quoted field name, if the view is missing or not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectFragment target = this.target;
    // Only one unbind() is allowed; the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
